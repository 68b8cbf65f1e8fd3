/*
 * Shows a QR image in a bottom sheet and reports the user's choice to the hosting context.
 * newInstance stores the caller's bundle as arguments. onCreate reads the image bytes from it
 * under a string-resource key, and onViewCreated decodes them into the bitmap shown. The download
 * button hands that same bitmap to the host and the check button asks the host to check payment;
 * both then dismiss. The host must implement OnListener, which is checked when the fragment
 * attaches.
 */
package com.bravolio.mplus.music.subscribe

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.databinding.BottomSheetQrImageBinding

class QRBottomSheet : BottomSheetDialogFragment() {

    private var fragmentView: BottomSheetQrImageBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the latter clears the binding so the
     * sheet does not hold a destroyed view.
     */
    private val binding get() = fragmentView!!

    private lateinit var listener: OnListener
    private var byteArray: ByteArray? = null

    companion object {
        fun newInstance(bundle: Bundle): QRBottomSheet {
            val fragment = QRBottomSheet()
            fragment.arguments = bundle
            return fragment
        }
    }

    interface OnListener {
        fun onQRDownload(bitmap: Bitmap)
        fun onPaymentCheck()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time if the hosting context does not implement the callbacks, rather
        // than later on a button tap.
        listener =
            if (context is OnListener) context
            else throw ClassCastException("$context must implement OnListener.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or key leaves the bytes null.
        byteArray = arguments?.getByteArray(getString(R.string.key_qr_image))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentView = BottomSheetQrImageBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragmentView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val byteArray = byteArray
        // Decodes the whole array, from offset 0 to its size; a null array gives a length of 0.
        val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray?.size ?: 0)
        binding.mImageViewQR.setImageBitmap(bitmap)

        binding.mButtonDownload.setOnClickListener {
            // Passes the bitmap decoded above, so the host receives exactly what was displayed.
            listener.onQRDownload(bitmap)
            dismiss()
        }

        binding.mButtonCheck.setOnClickListener {
            listener.onPaymentCheck()
            dismiss()
        }

    }

}
