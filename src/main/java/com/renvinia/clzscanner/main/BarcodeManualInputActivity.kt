/*
 * Collects a barcode or ISBN typed by the user and returns it to the calling activity. The caller
 * picks the mode with the ISBN-mode extra. In ISBN mode, an on-screen keypad of digits and X edits
 * the field through addChar and deleteLastChar, and the system keyboard stays hidden. Otherwise
 * the keypad is hidden, and the soft keyboard is shown once, when the window first gains focus.
 * The enter button or an editor action finishes with RESULT_OK and puts the typed text under the
 * result key.
 */
package com.renvinia.clzscanner.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.renvinia.clzscanner.AppContainer
import com.renvinia.clzscanner.CLZScannerApplication
import com.renvinia.clzscanner.databinding.ActivityIsbnInputBinding

class BarcodeManualInputActivity : AppCompatActivity() {

    private lateinit var binding: ActivityIsbnInputBinding
    /**
     * Read from the launching intent; it stays false when the extra is absent.
     */
    private var isbnMode = false
    /**
     * Makes the soft keyboard open automatically only on the first window focus, not each time
     * focus comes back.
     */
    private var didFocusBarcodeEditText = false
    private lateinit var appContainer: AppContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        appContainer = (application as CLZScannerApplication).appContainer
        super.onCreate(savedInstanceState)

        binding = ActivityIsbnInputBinding.inflate(layoutInflater)
        val view: View = binding.root
        this.setContentView(view)

        intent?.let {
            isbnMode = it.getBooleanExtra(INTENT_EXTRA_ISBN_MODE, false)
        }

        binding.button0.setOnClickListener { addChar("0") }
        binding.button1.setOnClickListener { addChar("1") }
        binding.button2.setOnClickListener { addChar("2") }
        binding.button3.setOnClickListener { addChar("3") }
        binding.button4.setOnClickListener { addChar("4") }
        binding.button5.setOnClickListener { addChar("5") }
        binding.button6.setOnClickListener { addChar("6") }
        binding.button7.setOnClickListener { addChar("7") }
        binding.button8.setOnClickListener { addChar("8") }
        binding.button9.setOnClickListener { addChar("9") }
        binding.buttonX.setOnClickListener { addChar("X") }
        // Deletes only the last character, and does nothing when the field is empty.
        binding.buttonDel.setOnClickListener { deleteLastChar() }

        if (isbnMode) {
            binding.barcodeTextInputLayout.hint = "ISBN"
            binding.isbnKeyboard.visibility = View.VISIBLE
            // Stops the system keyboard from appearing, so only the custom keypad types into the
            // field.
            binding.barcodeEditText.showSoftInputOnFocus = false
        } else {
            binding.barcodeTextInputLayout.hint = "Barcode"
            binding.isbnKeyboard.visibility = View.GONE
        }
        binding.enterButton.setOnClickListener { submitResult() }
        // Returning false lets the editor still run its default handling of the action after
        // submitting.
        binding.barcodeEditText.setOnEditorActionListener { _, _, _ -> submitResult(); false }

        // Docks the activity's window at the bottom of the screen.
        window.setGravity(Gravity.BOTTOM)
    }

    fun submitResult() {
        val result = Intent()
        result.putExtra(INTENT_RESULT_BARCODE, binding.barcodeEditText.text.toString())
        setResult(RESULT_OK, result)
        finish()
    }

    fun deleteLastChar() {
        val barcodeText = binding.barcodeEditText.text.toString()
        if (barcodeText.isNotEmpty()) {
            // For example "978" becomes "97"; the whole text is replaced rather than edited at the
            // cursor.
            binding.barcodeEditText.setText(barcodeText.subSequence(0, barcodeText.length - 1))
        }
    }

    fun addChar(char: String) {
        val barcodeText = binding.barcodeEditText.text.toString()
        // Always appends at the end of the text, wherever the cursor is, because the whole text is
        // replaced.
        binding.barcodeEditText.setText(barcodeText + char)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus && !isbnMode && !didFocusBarcodeEditText) {
            didFocusBarcodeEditText = true
            binding.barcodeEditText.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(binding.barcodeEditText, 0)
        }

        // Whenever the window loses focus, the field drops focus and the soft keyboard is hidden.
        if (!hasFocus) {
            binding.barcodeEditText.clearFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(binding.barcodeEditText.windowToken, 0)
        }
    }

    companion object {
        const val INTENT_EXTRA_ISBN_MODE = "INTENT_EXTRA_ISBN_MODE"
        const val INTENT_RESULT_BARCODE = "INTENT_RESULT_BARCODE"
    }
}
