/*
 * A screen for creating or editing a profile with a name and a round-cropped picture. onCreateView
 * inflates the layout and builds the binding by hand. onViewCreated then wires the click
 * listeners, switches between add and edit mode from the navigation arguments, and observes the
 * view model's result. Choosing a picture runs in three steps: showChooseImageDialog asks for the
 * camera (code 2) or storage (code 1) permission, onRequestPermissionsResult launches the camera
 * or the gallery when the permission is granted, and onActivityResult previews the image and
 * stores it in imageFile. binding must be assigned in onCreateView before any of the later
 * callbacks touch it.
 */
package com.ralvemex.app.ui.add_profile

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import addprofile.AddProfileButtonListener
import addprofile.AddProfileClickListener
import addprofile.AddProfileFragmentArgs
import addprofile.BaseAddProfileFragment
import addprofile.CameraPermissionDialogListener
import addprofile.DismissAlertListener
import addprofile.DismissDialogListener
import addprofile.StoragePermissionDialogListener
import com.bumptech.glide.Glide
import databinding.FragmentAddProfileBinding
import app.database.ResultDispatcher
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import com.simiconnect.similauncher.R

class AddProfileFragment : BaseAddProfileFragment() {

    /**
     * Read lazily from the fragment's arguments. onViewCreated uses editProfile, userProfileName
     * and userProfileImage from it.
     */
    private val navArgs: AddProfileFragmentArgs by navArgs()

    /**
     * Scoped to this fragment, so it survives configuration changes while the fragment instance is
     * kept.
     */
    val viewModel: AddProfileViewModel by viewModels()

    /**
     * Assigned only in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAddProfileBinding

    /**
     * Matched in onActivityResult. It shares the value 1 with the storage permission code, but
     * permission results and activity results arrive through different callbacks, so the two never
     * collide.
     */
    @JvmField val pickImageRequestCode = 1

    @JvmField val captureImageRequestCode = 2

    /**
     * Stays null until a picture has a resolvable path or a capture is saved. A failed path lookup
     * or save leaves it null even though the preview still shows the image.
     */
    @JvmField var imageFile: File? = null

    /**
     * Public accessor, since navArgs itself is private.
     */
    fun getArgs() = navArgs

    /**
     * The dialog only requests permissions. The actual camera or gallery launch happens later in
     * onRequestPermissionsResult once the user answers.
     */
    fun showChooseImageDialog(context: Context) {
        // Declared before creation so that the click lambdas below can capture it and dismiss the
        // dialog.
        lateinit var messageDialog: AlertDialog

        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        val view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_choose_image, null)
        builder.setView(view)
        messageDialog = builder.create()
        // With a transparent window background, only the inflated layout draws the dialog's
        // visible shape.
        messageDialog.window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
        )
        val btnCamera = view.findViewById<AppCompatButton>(R.id.btn_camera)
        val btnGallery = view.findViewById<AppCompatButton>(R.id.btn_gallery)
        val btnCancel = view.findViewById<AppCompatButton>(R.id.btn_cancel)
        // Permission request codes are handled in onRequestPermissionsResult
        btnCamera.setOnClickListener {
            messageDialog.dismiss()
            // Request code 2 selects the camera branch of onRequestPermissionsResult.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 2)
        }
        btnGallery.setOnClickListener {
            messageDialog.dismiss()
            // Request code 1 selects the storage branch of onRequestPermissionsResult.
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 1)
        }
        btnCancel.setOnClickListener {
            messageDialog.dismiss()
        }
        messageDialog.show()
        // Sizing is applied after show(). The current window attributes are copied, only width and
        // height are replaced, and the result is written back.
        val lp: WindowManager.LayoutParams = WindowManager.LayoutParams()
        lp.copyFrom(
                messageDialog.window
                        ?.getAttributes()
        )
        // getDimension returns pixels as a float, and toInt truncates, so 300.7px becomes 300.
        lp.width = context.resources.getDimension(R.dimen.loading_dialog_width)
                .toInt()
        lp.height = context.resources.getDimension(R.dimen.loading_dialog_height)
                .toInt()
        messageDialog.window?.attributes = lp
    }

    /**
     * Handles the two request codes. Any other combination, including a cancelled pick or capture,
     * ends in the "You haven't picked Image" toast.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == pickImageRequestCode) {
            try {
                // The content URI of the chosen image, or null if the picker returned no data.
                val imageUri: Uri? = data?.data
                var filePath: String? = null
                if (imageUri != null) {
                    // Passing null for projection, selection and sort order returns every column
                    // of the row the URI points to.
                    val c: Cursor? =
                            requireContext().contentResolver.query(
                                    imageUri,
                                    null,
                                    null,
                                    null,
                                    null
                            )
                    if (c == null) {
                        filePath = imageUri.path

                    } else {
                        try {
                            val index: Int
                            if (c.moveToFirst()) {
                                // The MediaStore "_data" column holds a filesystem path. When the
                                // column is absent, getColumnIndex returns -1 and filePath stays
                                // null.
                                index = c.getColumnIndex("_data")
                                if (index >= 0) filePath = c.getString(index)
                            }
                        } finally {
                            // Closing in finally releases the cursor even if moveToFirst or
                            // getString throws.
                            c.close()
                        }
                    }
                }
                imageFile = filePath?.let { File(it) }

                // The preview is decoded from the content stream rather than from filePath, so it
                // still shows when no path could be resolved.
                val imageStream =
                        imageUri?.let { requireContext().contentResolver.openInputStream(it) }
                // use closes the stream after decoding. bitmap is null when the URI is null or the
                // data cannot be decoded.
                val bitmap = imageStream?.use { BitmapFactory.decodeStream(it) }
                Glide.with(requireContext()).asBitmap().load(bitmap)
                        .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(binding.imgProfile)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_LONG).show()
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == captureImageRequestCode) {
            try {
                // Without EXTRA_OUTPUT, the capture activity returns a small bitmap under "data".
                // The safe cast yields null if that extra is missing or has another type.
                val bitmap2: Bitmap? = data?.extras?.get("data") as? Bitmap
                if (bitmap2 == null) {
                    Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_LONG).show()
                    return
                }
                // A fixed name, so each capture replaces the previous file.
                val sImageName = "image.png"
                // Null when saving failed; the preview below is drawn from the in-memory bitmap
                // either way.
                imageFile = saveBitmapToFile(bitmap2, sImageName)
                Glide.with(requireContext()).asBitmap().load(bitmap2)
                        .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(binding.imgProfile)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_LONG).show()
            }
        } else {
            Toast.makeText(requireContext(), "You haven't picked Image", Toast.LENGTH_LONG).show()
        }
    }
    companion object {
        /**
         * Passed as the integer argument to the listener classes, alongside the values 1 and 2
         * used elsewhere.
         */
        const val NO_FLAGS: Int = 0
    }
    /**
     * Each required view is looked up under the root. A missing one throws a NullPointerException
     * carrying that view's resource name, so a layout mismatch fails here rather than later.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView: View = inflater.inflate(R.layout.add_profile_fragment, container, false)
        val btnCancel = ViewBindings.findChildViewById<AppCompatButton>(rootView, R.id.btn_cancel)
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(
                                        R.id.btn_cancel
                                )
                        )
                )
        val btnSubmit = ViewBindings.findChildViewById<AppCompatButton>(rootView, R.id.btn_submit)
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(
                                        R.id.btn_submit
                                )
                        )
                )
        val etProfileName = ViewBindings.findChildViewById<AppCompatEditText>(rootView, R.id.et_profile_name)
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(
                                        R.id.et_profile_name
                                )
                        )
                )
        val imgBack = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.img_back)
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(
                                        R.id.img_back
                                )
                        )
                )
        val imgEditPin = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.img_edit_pin)
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(
                                        R.id.img_edit_pin
                                )
                        )
                )
        val imgProfile = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.img_profile)
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(
                                        R.id.img_profile
                                )
                        )
                )
        val imgUpload = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.img_upload)
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(
                                        R.id.img_upload
                                )
                        )
                )
        val layoutSettings = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.layout_settings)
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(
                                        R.id.layout_settings
                                )
                        )
                )
        val loading = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.loading)
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(
                                        R.id.loading
                                )
                        )
                )
        val textView4 = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.textView4)
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(
                                        R.id.textView4
                                )
                        )
                )
        val tvEditProfile = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_add_edit_profile)
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(
                                        R.id.tv_add_edit_profile
                                )
                        )
                )
        // The root must be a ConstraintLayout or the cast throws. Arguments are positional, so
        // their order has to follow the binding constructor's parameters.
        binding = FragmentAddProfileBinding(
            rootView as ConstraintLayout,
            btnCancel,
            btnSubmit,
            etProfileName,
            imgBack,
            imgEditPin,
            imgProfile,
            imgUpload,
            layoutSettings,
            loading,
            textView4,
            tvEditProfile,
        )
        return rootView
    }

    /**
     * Request codes 1 (storage) and 2 (camera) come from showChooseImageDialog. grantResults can
     * be empty when the request is interrupted, which is why emptiness is checked before indexing.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        // Exactly one branch below assigns this before show() is called.
        val builder: AlertDialog.Builder
        when (requestCode) {
            1 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val pickIntent = Intent()
                pickIntent.setAction(Intent.ACTION_PICK)
                pickIntent.setType("image/*")
                startActivityForResult(pickIntent, pickImageRequestCode)
            } else {
                // This returns true after an ordinary earlier denial and false once the system no
                // longer shows the prompt. That difference is why the else branch sends the user
                // to settings.
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    builder = AlertDialog.Builder(requireContext())
                    builder.setMessage("Please enable storage permission")
                    builder.setCancelable(false)
                    builder.setPositiveButton(
                            getString(R.string.enable_now),
                            StoragePermissionDialogListener(
                                    this,
                                    NO_FLAGS
                            )
                    )
                } else {
                    builder = AlertDialog.Builder(requireContext())
                    builder.setMessage("Please enable storage permission from settings.")
                    builder.setCancelable(false)
                    builder.setPositiveButton(
                            getString(R.string.enable_now),
                            CameraPermissionDialogListener(this, NO_FLAGS)
                    )
                    // Only this variant gets a Cancel button. The rationale variant is
                    // non-cancelable and offers just the positive button.
                    builder.setNegativeButton("Cancel", DismissDialogListener.INSTANCE)
                }
                builder.show()
            }
            2 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // This is the standard image-capture action. No output URI is supplied, so the
                // result carries a thumbnail bitmap handled in onActivityResult.
                val captureIntent = Intent("android.media.action.IMAGE_CAPTURE")
                startActivityForResult(captureIntent, captureImageRequestCode)
            } else {
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    builder = AlertDialog.Builder(requireContext())
                    builder.setMessage("Please enable camera permission")
                    builder.setCancelable(false)
                    builder.setPositiveButton(
                            getString(R.string.enable_now),
                            CameraPermissionDialogListener(
                                    this,
                                    1
                            )
                    )
                } else {
                    builder = AlertDialog.Builder(requireContext())
                    builder.setMessage("Please enable camera permission from settings.")
                    builder.setCancelable(false)
                    builder.setPositiveButton(
                            getString(R.string.enable_now),
                            StoragePermissionDialogListener(
                                    this,
                                    1
                            )
                    )
                    // Cancel for the settings variant of the camera dialog, mirroring the storage
                    // branch.
                    builder.setNegativeButton("Cancel", DismissAlertListener.INSTANCE)
                }
                builder.show()
            }
            else -> return
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both listener classes receive this fragment plus an integer (0, 1 or 2). The integer,
        // together with the class, is what tells the six click targets apart.
        binding.imgBack.setOnClickListener(AddProfileButtonListener(this, NO_FLAGS))
        binding.layoutSettings.setOnClickListener(AddProfileClickListener(this, NO_FLAGS))
        binding.imgEditPin.setOnClickListener(AddProfileButtonListener(this, 1))
        binding.btnCancel.setOnClickListener(AddProfileClickListener(this, 1))
        binding.btnSubmit.setOnClickListener(AddProfileButtonListener(this, 2))
        binding.imgUpload.setOnClickListener(AddProfileClickListener(this, 2))
        // In edit mode, the heading, the name and the picture come from the navigation arguments.
        // In add mode, the upload icon is shown and the PIN editing controls and Cancel are
        // hidden.
        if (navArgs.editProfile) {
            binding.tvAddEditProfile.text = resources.getString(R.string.edit_profile)
            binding.etProfileName.setText(navArgs.userProfileName)
            Glide.with(requireContext()).load(navArgs.userProfileImage)
                    .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(binding.imgProfile)
        } else {
            binding.imgUpload.visibility = android.view.View.VISIBLE
            // INVISIBLE rather than GONE keeps the hidden views' space, so the layout does not
            // shift between modes.
            binding.imgEditPin.visibility = android.view.View.INVISIBLE
            // tv_edit_pin is not part of the binding, so it is found directly from the root.
            binding.root.findViewById<View>(R.id.tv_edit_pin).visibility = android.view.View.INVISIBLE
            binding.btnCancel.visibility = android.view.View.INVISIBLE
        }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // results do not reach a dead binding.
        viewModel.result.observe(viewLifecycleOwner, ResultDispatcher(this, 10))
    }

    /**
     * Any exception is caught and logged here, and null is returned, so a non-null result
     * means the image was written.
     */
    fun saveBitmapToFile(bitmap: Bitmap, fileNameToSave: String?): File? {
        var file: File? = null
        try {
            // The app-specific external pictures directory, which needs no storage permission for
            // the app's own files.
            file = File(
                    requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    fileNameToSave
            )
            // createNewFile returns false if the file already exists. That is harmless here
            // because FileOutputStream truncates the file before writing.
            file.createNewFile()
            val bos = ByteArrayOutputStream()
            // PNG is lossless, so the quality argument 0 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos)
            val bitmapData: ByteArray = bos.toByteArray()
            // use closes the stream even if write or flush throws. The exception then reaches the
            // catch below.
            FileOutputStream(file).use { fos ->
                fos.write(bitmapData)
                fos.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Reset so that a file that was created but not fully written is never returned to the
            // caller.
            file = null
        }
        return file
    }
}
