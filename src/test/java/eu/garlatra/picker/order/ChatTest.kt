/*
 * Exercises the order chat screen under Robolectric. Before each test the device network is
 * reported as internet-capable. A chat is opened from the order screen's buttons or from a push
 * notification. The backend's stored conversation is compared with what the list shows after
 * messages are sent, refused or left blank. The photo button's camera-permission flow is replayed.
 * The helpers wait for a page to load, for a sent message to reach the sender's list, and lay the
 * list out so its row texts can be read.
 */
package eu.garlatra.picker.order

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import app.chat2.ChatFragment
import app.chat3.viewPager
import backend.BackendState
import com.google.firebase.messaging.RemoteMessage
import com.karumi.dexter.DexterActivity
import eu.garlatra.picker.AppRunner
import eu.garlatra.picker.BackendTest
import eu.garlatra.picker.R
import eu.garlatra.picker.firebase.MyFirebaseMessagingService
import eu.garlatra.picker.view.activities.main.MainActivity
import eu.garlatra.picker.view.activities.orders.chat.ChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import java.util.TimeZone

/** Chatting with the customer of an order, against the Conversations stand-in and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatTest : BackendTest() {

    /**
     * The default time zone is process-wide and one test changes it, so the original is kept here
     * and restored after every test.
     */
    private val zone = TimeZone.getDefault()

    /** The device's network reaches the internet, which the chat checks before sending (Robolectric's has no capabilities). */
    @Before
    fun online() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Capabilities are attached to the active network, so a lookup of its capabilities finds
        // internet access.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun theCustomersMessageShowsAndThePickersMessagesAreSentInOrder() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Dublin"))
        val asked = backend.postAsCustomer(3001, "Could you add a paper bag?")
        // The message's creation time is fixed while holding the state's lock, so the shown time
        // can be checked exactly.
        synchronized(backend.state()) { asked.DateCreated = "2026-07-01T09:15:00Z" }
        val order = OrderScreens.signInAndOpenOrder(backend, 3001)

        order.findViewById<View>(R.id.btn_toolbar_chat).performClick()
        val page = openedPage(OrderScreens.follow<ChatActivity>(order), 3001)

        assertEquals(listOf("Could you add a paper bag?"), shownMessages(page))
        // Its time shows in the device's zone (Dublin is an hour ahead of UTC in summer).
        assertTrue("10:15" in OrderScreens.texts(page.binding.messageList.findViewHolderForAdapterPosition(0)!!.itemView))
        send(page, "Yes, one paper bag")
        send(page, "On my way to the till")

        // The picker's author id is the signed-in user's numeric ID as text; the customer's is
        // "customer-" plus the order id.
        val me = backend.user()["ID"].asInt.toString()
        assertEquals(listOf("customer-3001" to "Could you add a paper bag?", me to "Yes, one paper bag", me to "On my way to the till"),
            backend.chatMessages(3001).map { it.Author to it.Body })
        // The list must show the same order as the backend, with the customer's message first.
        assertEquals(listOf("Could you add a paper bag?", "Yes, one paper bag", "On my way to the till"), shownMessages(page))
        // Own messages (view type 0) and the customer's (1) have their own rows.
        assertEquals(listOf(1, 0, 0), (0 until 3).map { page.adapter!!.getItemViewType(it) })
        // A successful send clears the input.
        assertEquals("", page.binding.messageInput.text.toString())
        // At the bottom of the list the counter still shows the characters left.
        assertEquals((page.maxLength - page.binding.messageInput.length()).toString(), page.binding.counterText.text.toString())
    }

    @Test
    fun aChatTheBackendRefusesShowsItsError() {
        val order = OrderScreens.signInAndOpenOrder(backend, 3001)
        // The bundle was declined meanwhile, so its conversations are refused.
        synchronized(backend.state()) { backend.state().bundle(9001).Status = BackendState.BUNDLE_DECLINED }

        order.findViewById<View>(R.id.btn_toolbar_chat).performClick()
        val chat = OrderScreens.follow<ChatActivity>(order)

        assertTrue(AppRunner.waitFor { chat.findViewById<View>(R.id.snackbarTextView) != null })
        // The backend's refusal text is shown unchanged in a snackbar.
        assertTrue(AppRunner.visibleTexts(chat).contains("Bundle 9001 is not accepted"))
    }

    @Test
    fun anEmptyMessageIsNotSent() {
        val order = OrderScreens.signInAndOpenOrder(backend, 3001)
        // The chat button of the order's priority page.
        order.clickBottomNavItem(1)
        order.findViewById<View>(R.id.chat_button).performClick()
        val page = openedPage(OrderScreens.follow<ChatActivity>(order), 3001)

        // Only whitespace is typed, which the send button must treat as empty.
        page.binding.messageInput.setText("   ")
        page.binding.sendButton.performClick()

        // A false result after one second means no conversation POST appeared in the request log
        // during that time.
        assertFalse(AppRunner.waitFor(1_000) { backend.requestLog().any { it.startsWith("POST /conversations/") } })
        assertTrue(page.messageSender.messages.isEmpty())
        assertEquals(View.VISIBLE, page.binding.emptyStateView.visibility)
    }

    @Test
    fun aChatPushOpensTheChatFromTheHomeScreen() {
        synchronized(backend.state()) { backend.state().acceptBundle(9001) }
        backend.postAsCustomer(3002, "Is there a side entrance?")
        // The push carries order 3002's chatId as its conversation_sid, read under the state's
        // lock.
        val sid = synchronized(backend.state()) { backend.state().order(3002).chatId }
        val home = AppRunner.signInToHome(backend.email(), backend.password())

        val push = RemoteMessage.Builder("picker").addData("twi_body", "Is there a side entrance?")
            .addData("conversation_sid", sid).addData("author", "customer-3002").build()
        // The service receives the push directly and is expected to post a notification with the
        // message as its text.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(push)
        val manager = home.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).getNotification(6577)
        assertEquals("Is there a side entrance?", shadowOf(notification).contentText)

        // Tapping the notification starts the home screen with the chat's id; once its bundle is loaded it opens the chat.
        val created = AppRunner.recordCreatedActivities()
        // The home screen starts with the intent saved in the notification's PendingIntent, as a
        // tap on it would.
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup()
        assertTrue(AppRunner.waitFor(20_000) {
            // Each poll advances the main looper by half a second and follows what the home screen
            // started, for up to 20 seconds, until a ChatActivity exists.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            AppRunner.follow(home)
            created.any { it is ChatActivity }
        })
        val chat = created.filterIsInstance<ChatActivity>().single()
        val page = openedPage(chat, 3002)
        assertEquals(3002L, ChatActivity.currentOrderId)
        // The pager's current page must be the one at 3002's index in the activity's order list.
        assertEquals(chat.orderIds.indexOf(3002L), chat.binding!!.viewPager!!.currentItem)
        assertEquals(listOf("Is there a side entrance?"), shownMessages(page))
        // The order's details, never stored on this path, are fetched: no error shows.
        assertTrue(AppRunner.waitFor { chat.sessionList.isNotEmpty() })
        assertEquals(null, chat.findViewById<View>(R.id.snackbarTextView))
    }

    @Test
    fun thePhotoButtonOpensTheCameraOnceItsPermissionIsGrantedAndEachTimeAfter() {
        OrderScreens.forgetPhotoRoots()
        val order = OrderScreens.signInAndOpenOrder(backend, 3001)
        order.findViewById<View>(R.id.btn_toolbar_chat).performClick()
        val page = openedPage(OrderScreens.follow<ChatActivity>(order), 3001)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The permission is denied first, so the button has to go through the permission prompt.
        app.denyPermissions(Manifest.permission.CAMERA)

        page.binding.imageButton.performClick()
        // The permission prompt opens, and the picker allows the camera there.
        val prompt = app.nextStartedActivity
        app.grantPermissions(Manifest.permission.CAMERA)
        Robolectric.buildActivity(DexterActivity::class.java, prompt).setup()
        AppRunner.idle()

        // Started activities are drained until an image-capture intent appears; generateSequence
        // stops at the first null, leaving camera null if none started.
        val camera = generateSequence { app.nextStartedActivity }.firstOrNull { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        assertNotNull(camera)
        // The capture intent must name an output Uri for the photo.
        assertNotNull(camera!!.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT))

        // Once allowed, the button opens the camera at once.
        page.binding.imageButton.performClick()
        // With the permission already held, the very next started activity is the camera, with no
        // prompt between.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, app.nextStartedActivity?.action)
    }

    @Test
    fun leavingTheChatBeforeItsMessagesArriveDoesNotCrash() {
        backend.postAsCustomer(3001, "Could you add a paper bag?")
        val order = OrderScreens.signInAndOpenOrder(backend, 3001)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        order.findViewById<View>(R.id.btn_toolbar_chat).performClick()
        assertTrue(AppRunner.waitFor { app.peekNextStartedActivity() != null })
        // The controller is kept so the activity can be driven through pause, stop and destroy by
        // hand.
        val screen = Robolectric.buildActivity(ChatActivity::class.java, app.nextStartedActivity).setup()
        val chat = screen.get()
        assertTrue(AppRunner.waitFor { chat.supportFragmentManager.fragments.any { it is ChatFragment && it.view != null } })
        val page = chat.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().first { it.view != null }

        // The picker goes back while the conversation is still loading.
        chat.onBackPressedDispatcher.onBackPressed()
        // The activity is destroyed while the page's conversation may still be loading.
        screen.pause().stop().destroy()

        // Messages arrive after destruction. The test passes if they land and the looper then runs
        // the pending work without throwing.
        assertTrue(AppRunner.waitFor { page.messageSender.messages.isNotEmpty() })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** The chat page of [orderId] in [chat], once its latest messages are shown. */
    private fun openedPage(chat: ChatActivity, orderId: Long): ChatFragment {
        assertTrue(AppRunner.waitFor { chat.supportFragmentManager.fragments.any { it is ChatFragment && it.orderId == orderId } })
        // single fails if more than one page is bound to the same order.
        val page = chat.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single { it.orderId == orderId }
        assertTrue(AppRunner.waitFor { page.binding.loadingView.visibility == View.GONE })
        // The list gets its adapter 300 ms after the loading view is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return page
    }

    /** Types [text] and presses send; returns once the sent message is in the list. */
    private fun send(page: ChatFragment, text: String) {
        // This is the sender's count before typing; the send counts as done once it grows by
        // exactly one.
        val count = page.messageSender.messages.size
        page.binding.messageInput.setText(text)
        page.binding.sendButton.performClick()
        assertTrue(AppRunner.waitFor { page.messageSender.messages.size == count + 1 })
    }

    /** The message texts the chat list shows, top to bottom. */
    private fun shownMessages(page: ChatFragment): List<String> {
        val list = page.binding.messageList
        // Robolectric does not lay views out by itself, so the list is measured and laid out on
        // 1080×1920 to bind its visible rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val bodies = page.messageSender.messages.mapNotNull { it.text }
        // Only row texts equal to a message body are kept, so times and labels drop out while the
        // top-to-bottom order stays.
        return OrderScreens.texts(list).filter { it in bodies }
    }
}
