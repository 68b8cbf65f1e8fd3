/*
 * Lets the user pick an image from the gallery, or take a photo with the camera, then crops it
 * square with the CropImage library and returns the cropped file's absolute path to the caller.
 * onCreate opens the gallery picker, and onActivityResult routes each result by its request code.
 * A picked or captured image is stored in mUri and then cropped, and the crop result becomes this
 * activity's result. The camera path runs writeStoragePermission, then cameraPermission, then
 * takePictureIntent; each step asks for a permission it lacks and continues from
 * onRequestPermissionsResult.
 */
package com.bravolio.mplus.music.camera

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.theartofdev.edmodo.cropper.CropImage
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.base.BaseActivity
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CameraActivity : BaseActivity() {

    /**
     * Source image for crop(): the FileProvider URI of the capture file set by takePictureIntent,
     * or the content URI returned by the gallery.
     */
    private var mUri: Uri? = null

    /**
     * Starts the capture at once when CAMERA is granted; otherwise the request's answer comes back
     * with CAMERA_REQUEST_CODE.
     */
    private fun cameraPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            takePictureIntent()
        } else ActivityCompat.requestPermissions(
            this,
            arrayOf(android.Manifest.permission.CAMERA),
            CAMERA_REQUEST_CODE
        )
    }

    /**
     * Creates an empty .jpg in the app's external Pictures folder; createTempFile adds random
     * characters after the timestamp prefix, so two calls in the same second still get distinct
     * names.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp: String = SimpleDateFormat("yymmddHHmmss", Locale.ENGLISH).format(Date())
        return File.createTempFile(timeStamp, ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES))
    }

    /**
     * Opens the crop screen on mUri with a 1:1 ratio (3:3 reduces to square) and a minimum crop of
     * 500x500; its result arrives with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private fun crop() {
        CropImage.activity(mUri).setAspectRatio(3, 3).setMinCropResultSize(500, 500).start(this)
    }

    /**
     * Asks for any image from the external media store; the chosen URI comes back with PICK_IMAGE.
     */
    private fun gallery(): Intent {
        val photoPickerIntent = Intent(Intent.ACTION_PICK)

        photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")

        startActivityForResult(photoPickerIntent, PICK_IMAGE)

        return photoPickerIntent
    }

    private fun takePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // With no camera app to handle the intent, nothing is launched.
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            var file: File? = null

            try {
                file = createImageFile()
            } catch (ex: IOException) {
                // No file could be created; the capture is skipped.
            }

            // The authority string must match a FileProvider declared in the manifest, or
            // getUriForFile throws.
            file?.let { photoFile ->
                mUri = FileProvider.getUriForFile(
                    this,
                    "com.bravolio.mplus.music", photoFile
                )

                // EXTRA_OUTPUT makes the camera write the photo to mUri, so the TAKE_PHOTO branch
                // crops mUri rather than reading the returned data.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mUri)
                startActivityForResult(takePictureIntent, TAKE_PHOTO)
            }
        }
    }

    /**
     * Storage permission is settled first, and a grant leads on to the camera check.
     */
    private fun writeStoragePermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            cameraPermission()
        } else ActivityCompat.requestPermissions(
            this,
            arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
            WRITE_REQUEST_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled pick, photo or crop closes the picker with no result.
        if (resultCode == RESULT_CANCELED) finish()

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)

            when (resultCode) {
                Activity.RESULT_OK -> {
                    // The cropped output is a file, so its URI path is turned into a File; a URI
                    // without a path gives a null file and a null path extra.
                    val file = result.uri.path?.let {
                        File(it)
                    }

                    val returnIntent = Intent()
                    // The caller must read the path with the same string-resource key.
                    returnIntent.putExtra(
                        getString(R.string.key_file_path),
                        file?.absolutePath
                    )
                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                }

                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
        }

        // The capture is already written to mUri, so it goes straight to cropping.
        if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK) crop()

        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK) {
            // data.data is the picked image's URI; with null data, mUri keeps its earlier value.
            data?.let {
                mUri = it.data
            }

            crop()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)

        // Launched without extras, the activity closes before opening the picker.
        if (this.intent == null || this.intent.extras == null) {
            finish()
            return
        }

        gallery()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // A storage grant continues to the camera check, and a camera grant continues to the
        // capture.
        if (requestCode == WRITE_REQUEST_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cameraPermission()
            } else finish()
        } else finish()

        if (requestCode == CAMERA_REQUEST_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePictureIntent()
            } else finish()
        } else finish()

        // This code crops the existing mUri only when a source image is already set and the first
        // grant is positive.
        if (requestCode == CAMERA_PERMISSION_CODE) {
            if (mUri != null) {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) crop()
                else finish()
            } else finish()
        }
    }

    /**
     * onActivityResult and onRequestPermissionsResult test these codes in turn, so they must
     * differ from each other and from CropImage's request code.
     */
    companion object {
        private const val CAMERA_REQUEST_CODE = 100
        private const val TAKE_PHOTO = 102
        private const val PICK_IMAGE = 103
        private const val WRITE_REQUEST_CODE = 105
        private const val CAMERA_PERMISSION_CODE = 201
    }
}
