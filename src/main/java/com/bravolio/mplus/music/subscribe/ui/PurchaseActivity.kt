/*
 * Shows the payment gateways for one invoice, posts the chosen gateway's purchase, and then either
 * shows a QR code sheet or opens the bank app link the server returns. The invoice and the gateway
 * list arrive as JSON strings in intent extras, and onCreate parses the invoice before setAdapter
 * reads the gateways. After a bank app is opened, isBuffering makes the next onResume check the
 * invoice once. The QR sheet calls back into onPaymentCheck and onQRDownload, and mBitmap carries
 * the image across a storage permission request. Report errors arrive over EventBus only between
 * onStart and onStop.
 */
package com.bravolio.mplus.music.subscribe.ui

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Base64
import android.view.MenuItem
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.base.BaseActivity
import com.bravolio.mplus.music.databinding.ActivityPurchaseBinding
import com.bravolio.mplus.music.subscribe.QRBottomSheet
import com.bravolio.mplus.music.subscribe.adapter.GatewaysAdapter
import com.bravolio.mplus.music.subscribe.utils.Gateway
import com.bravolio.mplus.music.subscribe.utils.Invoice
import com.bravolio.mplus.music.subscribe.utils.Link
import com.bravolio.mplus.music.util.dialog.ConfirmDialog
import com.bravolio.mplus.music.util.events.Report
import com.bravolio.mplus.music.util.preferences.AppPreference
import com.bravolio.mplus.music.util.preferences.UserPreference
import com.bravolio.mplus.music.util.routes.HttpRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONObject
import java.io.OutputStream

class PurchaseActivity : BaseActivity(), QRBottomSheet.OnListener {

    /**
     * The adapter holds this same list, so setGateways appends to it and notifyDataSetChanged
     * makes the additions visible.
     */
    private val gateways = ArrayList<Gateway>()
    private var adapter: GatewaysAdapter? = null
    /**
     * Its number is put into both the purchase and the invoice check URLs.
     */
    private var mInvoice: Invoice? = null
    private lateinit var binding: ActivityPurchaseBinding
    /**
     * Holds the bitmap so onRequestPermissionsResult can save it after the permission dialog
     * returns.
     */
    private var mBitmap: Bitmap? = null
    /**
     * Set just before a bank app is opened and cleared on the next onResume or on launch failure;
     * while it is true, gateway clicks are ignored.
     */
    private var isBuffering = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme is chosen before the layout is inflated, so the inflated views use it.
        if (AppPreference.getInstance().isDarkTheme()) {
            setTheme(R.style.AppTheme_Dark)
        } else setTheme(R.style.AppTheme_Light)

        binding = ActivityPurchaseBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        // set actionBar
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // With no extras the screen shows a toast and closes; with extras but no key_data, the
        // invoice is built from "{}".
        if (intent.extras != null && intent != null) {
            mInvoice = Invoice.Builder(
                JSONObject(
                    intent.getStringExtra(
                        getString(R.string.key_data)
                    ) ?: "{}"
                )
            )
                .build()
            // This must run after mInvoice is set, because the click listener reads mInvoice.
            setAdapter()
        } else {
            Toast.makeText(this, "invoice not found", Toast.LENGTH_LONG).show()
            finish()
        }
    }

    /**
     * The loading dialog shown here is dismissed inside checkInvoice's callback.
     */
    override fun onPaymentCheck() {
        showLoadingDialog()
        checkInvoiceRequest()
    }

    override fun onQRDownload(bitmap: Bitmap) {
        mBitmap = bitmap
        checkDevicePermission(bitmap)
    }

    private fun checkDevicePermission(bitmap: Bitmap) {
        // If the permission is granted, the image is saved at once; otherwise the answer arrives
        // in onRequestPermissionsResult under WRITE_REQUEST_CODE.
        if (checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED) {
            download(bitmap)
        } else {
            // request permission to use
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                WRITE_REQUEST_CODE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // An empty grantResults array is handled the same way as a denial.
            WRITE_REQUEST_CODE -> if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Saves the bitmap kept by the last onQRDownload call.
                    download(mBitmap)
                } else permissionAlert()
            } else permissionAlert()
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun download(bitmap: Bitmap?) {
        // Seconds since the epoch: 1700000000123 ms gives "M_Music_1700000000".
        val imageTitle = "M_Music_${System.currentTimeMillis() / 1000}"
        // On Q and later, a MediaStore row is inserted under DCIM/mmusic and the PNG is written
        // through its output stream; older versions use insertImage. The success dialog follows
        // either branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val outputStream: OutputStream?
            val resolver: ContentResolver = contentResolver
            val contentValues = ContentValues()
            // set the title
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageTitle)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            contentValues.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                "${Environment.DIRECTORY_DCIM}/mmusic"
            )
            val imageUri: Uri = resolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )!!
            outputStream = resolver.openOutputStream(imageUri)
            if (outputStream != null) {
                bitmap?.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.flush()
                outputStream.close()
            }
        } else {
            MediaStore.Images.Media.insertImage(contentResolver, bitmap, imageTitle, "M Music app invoice")
        }
        val message = getString(R.string.download_completed)
        val cancel = getString(R.string.close)
        showSuccessDialog(message, cancel, true)
    }

    /**
     * Yes opens this app's settings page; No only dismisses the dialog.
     */
    private fun permissionAlert() {
        val confirmDialog = ConfirmDialog(this)
        confirmDialog.cancelable = true
        val message = getString(
            R.string
                .enable_write_permission
        )
        confirmDialog.setDesc(message)
        val yesAction: String = getString(
            R.string
                .yes
        )
        confirmDialog.setYesText(yesAction)
        val noAction = getString(R.string.no)
        confirmDialog.setNoText(noAction)
        confirmDialog.onYesButton { openAppSettings() }
        confirmDialog.onNoButton { }
        confirmDialog.create().show()
    }

    private fun openAppSettings() {
        val message = getString(R.string.write_permission_denied)
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        // If no activity handles the settings intent, the exception is only printed.
        try {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null)
            )
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A click starts a purchase for this invoice and the clicked gateway unless a bank app round
     * trip is pending. A missing key_gateways extra becomes "[]", which leaves the list empty.
     */
    private fun setAdapter() {
        adapter = GatewaysAdapter(
            gateways,
            object : GatewaysAdapter.OnListener {
                override fun onClickListener(gateway: Gateway) {
                    if (!isBuffering) {
                        purchaseRequest(
                            mInvoice?.number,
                            gateway.id
                        )
                    }
                }
            }
        )
        binding.mRecyclerView.adapter = adapter
        val strGateways = intent.getStringExtra(
            getString(
                R.string.key_gateways
            )
        ) ?: "[]"
        setGateways(strGateways)
    }

    private fun qrBottomSheet(qr: String) {
        dismissLoading()
        // The server sends the QR image as Base64 text; the decoded bytes go to the sheet under
        // key_qr_image.
        val qrCodeImage = Base64.decode(qr, Base64.DEFAULT)
        val args = Bundle()
        args.putByteArray(
            getString(
                R.string
                    .key_qr_image
            ),
            qrCodeImage
        )
        QRBottomSheet
            .newInstance(args)
            .show(supportFragmentManager, "mQRBottomSheet")
    }

    private fun setGateways(strGateways: String) {
        // JSONArray and getJSONObject throw JSONException on text that is not an array or on an
        // element that is not an object.
        val jsonArray = JSONArray(strGateways)
        for (i in 0 until jsonArray.length()) {
            val gateway = Gateway.Builder(
                jsonArray.getJSONObject(i)
            )
                .build()
            gateways.add(gateway)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // RESULT_CANCELED leaves SubscribeActivity's launcher callback with nothing to do,
            // because it acts only on RESULT_OK.
            setResult(RESULT_CANCELED)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun purchaseRequest(
        invoiceNumber: String?,
        gatewayId: Int
    ) {
        showLoadingDialog()
        // The gateway id is sent as a string form parameter; the invoice number goes into the
        // path.
        val params = mapOf(
            "gateway_id" to gatewayId.toString()
        )
        HttpRequest.Builder()
            .postRequest("payment/invoices/$invoiceNumber/purchase", params, TAG)
            .build()
            .getAsJSONObject { json ->
                // The gateway answers with a QR code to scan or save, or with its bank app's link.
                val data = json?.optJSONObject(getString(R.string.key_data)) ?: return@getAsJSONObject dismissLoading()
                val links = data.optJSONArray("links")
                // A non-empty qr_image takes precedence over links, and only the first link is
                // opened; with neither, loading is just dismissed.
                when {
                    data.optString("qr_image").isNotEmpty() -> qrBottomSheet(data.optString("qr_image"))
                    links != null && links.length() > 0 -> openBankApp(Link.Builder(links.optJSONObject(0)).build().link)
                    else -> dismissLoading()
                }
            }
    }

    // Paid: the subscription is stored and "subscribed" returned; unpaid: the server's message.
    private fun checkInvoiceRequest() = checkInvoice(mInvoice?.number, TAG)

    private fun openBankApp(url: String) {
        try {
            // The flag is set before startActivity so that returning from the bank app triggers
            // the invoice check in onResume. The loading dialog stays up meanwhile.
            isBuffering = true
            val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            dismissLoading()
            isBuffering = false
            val unableToFindBankApp = getString(R.string.bank_app_not_found)
            val cancel = getString(R.string.close)
            showWarningDialog(unableToFindBankApp, cancel, true)
        }
    }

    /**
     * Registered only while started, so Report events reach this screen only when it is visible.
     */
    override fun onStart() {
        super.onStart()
        EventBus
            .getDefault()
            .register(this)
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs after onCreate, but isBuffering is false then; after a bank app
        // return, the invoice is checked once and the flag is cleared.
        if (isBuffering) {
            checkInvoiceRequest()
            isBuffering = false
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus
            .getDefault()
            .unregister(this)
    }

    /**
     * With EventBus's default thread mode, this runs on the thread that posted the Report.
     */
    @Subscribe()
    fun onError(error: Report) {
        val cancel = getString(R.string.close)
        showWarningDialog(error.message, cancel, true)
    }

    companion object {
        private const val TAG = "PurchaseActivity"
        /**
         * This must match the request code that onRequestPermissionsResult switches on.
         */
        private const val WRITE_REQUEST_CODE = 105

        /** Paid: the subscription is stored and the screen closes with "subscribed"; unpaid: the server's message. */
        internal fun BaseActivity.checkInvoice(number: String?, tag: String) {
            // Runs as an extension on the calling BaseActivity, so setResult and finish close that
            // caller: from here it returns to SubscribeActivity, and from SubscribeActivity it
            // returns to that screen's own caller.
            HttpRequest.Builder()
                .getRequest("payment/invoices/$number", tag)
                .build()
                .getAsJSONObject { json ->
                    dismissLoading()
                    // Loading is dismissed before any check; a null response ends here with no
                    // dialog.
                    if (json == null) return@getAsJSONObject
                    // is_paid is read inside key_data, while the stored subscription and the
                    // unpaid message come from the top level of the response.
                    if (json.optJSONObject(getString(R.string.key_data))?.optBoolean("is_paid") == true) {
                        UserPreference.getInstance().putSubscription(json.optJSONObject("subscription"))
                        setResult(RESULT_OK, Intent().putExtra("subscribed", true))
                        finish()
                    } else showWarningDialog(json.optString(getString(R.string.key_message)), getString(R.string.close), true)
                }
        }
    }
}
