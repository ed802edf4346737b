/*
 * Handles clicks on one receipt image in CydaLixActivity. Kind 0 marks the image as selected and
 * launches ReceiptUploadJob on the IO dispatcher through the view model's repository, with results
 * going to ViewModelResultHandler using code 3. Any other kind opens ZoomImageActivity for the
 * image's URL.
 */
package cydalix

import android.content.Intent
import android.view.View
import concurrency.CoroutineLauncher
import concurrency.IoDispatchers
import eu.garlatra.domain.models.ImageReceipts
import eu.garlatra.picker.view.activities.orders.receipt.cydaLix.CydaLixActivity
import eu.garlatra.picker.view.activities.zoomImage.ZoomImageActivity
import repository.ReceiptUploadJob

class ReceiptImageClickListener(
    val activity: CydaLixActivity,
    val receipt: ImageReceipts,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        with(activity)
        {
            receipt.let { receiptImage ->
                when (kind) {
                    0 -> {
                        showLoading()
                        // The !! throws if the receipt has no id; the same id is then passed to
                        // the job.
                        selectedReceiptId = receiptImage.id!!
                        val receiptViewModel = viewModel
                        val currentOrderId = orderId
                        val imageId: Int = receiptImage.id!!
                        val handler = ViewModelResultHandler(receiptViewModel, 3)
                        val repository = receiptViewModel.repository
                        // Stores the job in repository.second, replacing any job already held
                        // there.
                        repository.second = CoroutineLauncher.launch(
                            CoroutineLauncher.scope(IoDispatchers.IO),
                            null,
                            null,
                            ReceiptUploadJob(repository, currentOrderId, imageId, handler, null),
                            3,
                        )
                    }
                    else -> {
                        // Because of with(activity), this refers to the activity, which serves as
                        // the Intent's context and starts the zoom screen.
                        val intent = Intent(this, ZoomImageActivity::class.java)
                        intent.putExtra("tag_zoom_image_url", receiptImage.url.toString())
                        // The zoom screen receives the URL under "tag_zoom_image_url" and false
                        // under "tag_cache".
                        intent.putExtra("tag_cache", false)
                        startActivity(intent)
                    }
                }
            }
        }
    }

}
