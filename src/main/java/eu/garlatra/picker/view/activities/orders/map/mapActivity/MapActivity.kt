/*
 * Shows the store and the located orders as markers on a Google map and fits the camera to them.
 * onCreate reads the store coordinates, the store name and the order locations from the intent,
 * then asks the map fragment for the map. onMapReady does all the drawing once the map arrives,
 * and only when fine or coarse location permission is granted. Each order marker's icon is chosen
 * by a letter read from b_2.sharedPreferences for that order. The camera move waits for the
 * map-loaded callback.
 */
package eu.garlatra.picker.view.activities.orders.map.mapActivity

import adapters.CustomMarkerAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.support.v4.media.session.b_2
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import dagger.hilt.android.AndroidEntryPoint
import eu.garlatra.domain.models.CustomLocation
import eu.garlatra.picker.R
import eu.garlatra.picker.databinding.ActivityMapBinding

@AndroidEntryPoint
class MapActivity : BaseActivity(), OnMapReadyCallback {

    private var binding: ActivityMapBinding? = null

    private var googleMap: GoogleMap? = null

    /**
     * Both default to 0.0 when the extras are missing.
     */
    private var storeLatitude = 0.0
    private var storeLongitude = 0.0
    private var storeName: String? = null

    /**
     * Order locations from the intent; entries with a null latitude get no marker.
     */
    private val orderCoords = ArrayList<CustomLocation>()
    /**
     * Passed through b_2.h before scaling; the result is used for both the width and the height of
     * each icon.
     */
    private val markerSize = 32

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMapBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        storeLatitude = intent.getDoubleExtra("tag_store_latitude", 0.0)
        storeLongitude = intent.getDoubleExtra("tag_store_longitude", 0.0)
        // Requires tag_order_cords to hold an ArrayList of CustomLocation, since the result is
        // cast without a null check.
        orderCoords.addAll(intent.getSerializableExtra("tag_order_cords") as ArrayList<CustomLocation>)
        storeName = intent.getStringExtra("tag_store_name").toString()
        val supportMapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // All marker work waits for onMapReady.
        supportMapFragment.getMapAsync(this)

        binding?.toolbar?.setOnBackClickListener(onBackPressedDispatcher)
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Without either permission nothing is drawn: no markers, zoom limits or camera move.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            || ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.y()
            googleMap.r()?.y()
            googleMap.r()?.x()
            // Zoom stays between 1 and 15.
            googleMap.setMinZoomPreference(1F)
            googleMap.setMaxZoomPreference(15F)

            val markerOptionsArrayList: MutableList<MarkerOptions> = java.util.ArrayList()
            val location = LatLng(storeLatitude, storeLongitude)
            var drawableId = R.drawable.ic_store
            var icon = ContextCompat.getDrawable(this, drawableId)
            // The cast requires ic_store to resolve to a bitmap drawable.
            var bitmap = (icon as BitmapDrawable).bitmap
            // Filtering is off, so scaling uses nearest-neighbour sampling.
            var scaledIcon = Bitmap.createScaledBitmap(bitmap, b_2.h(markerSize, this), b_2.h(markerSize, this), false)
            val storeMarkerOptions = MarkerOptions()
            storeMarkerOptions.position(location)
            storeMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(scaledIcon))
            storeMarkerOptions.title(storeName)
            // Only the store marker opens its info window, titled with storeName.
            googleMap.addMarker(storeMarkerOptions)?.showInfoWindow()
            val store_alpha_number = "order_alpha_number_"
            var alphabeticLetter = store_alpha_number
            // The store marker is always added first, so the bounds list is never empty when it is
            // built.
            markerOptionsArrayList.add(storeMarkerOptions)
            for (customLocation in orderCoords) {
                // Locations without a latitude are skipped; longitude is unwrapped with !!, so it
                // must be set whenever latitude is.
                if (customLocation.latitude != null) {
                    val latitude: Double = customLocation.latitude!!
                    val longitude: Double = customLocation.longitude!!
                    val orderLocation = LatLng(latitude, longitude)
                    // Reset for each order so a letter icon from the previous order does not carry
                    // over.
                    drawableId = R.drawable.ic_order
                    alphabeticLetter = store_alpha_number + customLocation.orderID
                    // The key is the prefix plus the order ID; for example, order 42 reads
                    // order_alpha_number_42, and a missing key gives the empty default.
                    val letter = b_2.sharedPreferences.getString(alphabeticLetter, "")
                    // Letters A to J each select their own icon. Any other value, including the
                    // empty default, keeps ic_order; for example, a stored C gives ic_order_c.
                    if (letter.toString() == "A") {
                        drawableId = R.drawable.ic_order_a
                    } else if (letter.toString() == "B") {
                        drawableId = R.drawable.ic_order_b
                    } else if (letter.toString() == "C") {
                        drawableId = R.drawable.ic_order_c
                    } else if (letter.toString() == "D") {
                        drawableId = R.drawable.ic_order_d
                    } else if (letter.toString() == "E") {
                        drawableId = R.drawable.ic_order_e
                    } else if (letter.toString() == "F") {
                        drawableId = R.drawable.ic_order_f
                    } else if (letter.toString() == "G") {
                        drawableId = R.drawable.ic_order_g
                    } else if (letter.toString() == "H") {
                        drawableId = R.drawable.ic_order_h
                    } else if (letter.toString() == "I") {
                        drawableId = R.drawable.ic_order_i
                    } else if (letter.toString() == "J") {
                        drawableId = R.drawable.ic_order_j
                    }
                    icon = ContextCompat.getDrawable(this, drawableId)
                    bitmap = (icon as BitmapDrawable).bitmap
                    scaledIcon = Bitmap.createScaledBitmap(bitmap!!, b_2.h(markerSize, this), b_2.h(markerSize, this), false)
                    val orderMarkerOptions = MarkerOptions()
                    orderMarkerOptions.position(orderLocation)
                    orderMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(scaledIcon))
                    googleMap.addMarker(orderMarkerOptions)
                    markerOptionsArrayList.add(orderMarkerOptions)
                }
            }

            //------------ZOOM MAP TO FIT ALL MARKERS-------------//
            val builder = LatLngBounds.Builder()
            // The bounds cover the store and every order marker added above.
            for (markerOptions in markerOptionsArrayList) {
                builder.include(markerOptions.position)
            }
            val bound = builder.build()
            // Leaves 100 pixels of padding around the bounds.
            val cu = CameraUpdateFactory.newLatLngBounds(bound, 100)
            // newLatLngBounds needs the map to have its size, so the camera move waits until the
            // map has loaded.
            googleMap.setOnMapLoadedCallback {
                this.googleMap?.moveCamera(cu)
            }

            //set custom marker info window
            val markerAdapter = CustomMarkerAdapter(applicationContext)
            // CustomMarkerAdapter draws marker info windows from here on.
            googleMap.setInfoWindowAdapter(markerAdapter)
        }

    }
}
