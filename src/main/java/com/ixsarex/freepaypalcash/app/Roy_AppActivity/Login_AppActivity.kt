/*
 * Lets the user log in with only an email address. The login button trims and validates the
 * entered text, checks network availability, then saves a logged-in flag and the email to
 * preferences and opens the offer list. The activity finishes after opening the offer list, so
 * pressing back there does not return to this screen.
 */
package com.ixsarex.freepaypalcash.app.Roy_AppActivity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.ixsarex.freepaypalcash.app.R

import unnamed.NetworkUtils
import unnamed.PrefsHelper
import unnamed.PreferenceKeys
import unnamed.ToastUtils

class Login_AppActivity : AppCompatActivity() {

    lateinit var context: Context

    @BindView(R.id.et_roy_email_address)
    lateinit var et_roy_email_address: EditText

    @BindView(R.id.tv_roy_login)
    lateinit var tv_roy_login: TextView

    lateinit var roy_typeface: Typeface

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before setContentView, otherwise the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.roy_login_appactivity)
        ButterKnife.bind(this)

        context = this@Login_AppActivity

        applyTypeface()

    }

    private fun applyTypeface() {
        // Loads the font from the app's assets, where createFromAsset throws if the file is
        // missing; it is applied only to the email field.
        roy_typeface = Typeface.createFromAsset(assets, "KABELBN.TTF")
        et_roy_email_address.setTypeface(roy_typeface)
    }

    /**
     * The email field's id is bound too, but the when below has no branch for it, so tapping the
     * field does nothing beyond normal focus.
     */
    @OnClick(
        R.id.et_roy_email_address,
        R.id.tv_roy_login
    )

    protected fun onClick(aView: View) {
        when (aView.getId()) {

            R.id.tv_roy_login -> {

                val email = et_roy_email_address.getText().toString().trim { it <= ' ' }

                if (email.equals("", ignoreCase = true)) {
                    ToastUtils.showLongToast(context, "Enter Email Address")
                } else {
                    if (!isValidEmail(email)) {
                        ToastUtils.showLongToast(context, "Enter Valid Email Address")
                    } else {
                        if (NetworkUtils.isNetworkAvailable(context)) {
                            // Nothing on this path sends data; the network check only decides
                            // whether the login is saved and the next screen opened.
                            saveLoginDetails()
                            openOfferList()
                            ToastUtils.showShortToast(context, "Login Successfully")
                        } else {
                            NetworkUtils.showNoInternetToast(context)
                        }
                    }
                }
            }
        }
    }

    private fun openOfferList() {
        val i = Intent(context, OfferList_AppActivity::class.java)
        startActivity(i)
        // finish removes the login screen from the back stack.
        finish()
    }

    private fun saveLoginDetails() {
        // The flag "1" marks the user as logged in; the email is read and trimmed again from the
        // field, which gives the same value that was just validated.
        PrefsHelper.saveString(context, PreferenceKeys.loginValueKey, "1")
        PrefsHelper.saveString(context, PreferenceKeys.loginEmailKey, et_roy_email_address.getText().toString().trim { it <= ' ' })
    }

    private fun isValidEmail(email: String): Boolean {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

}
