package com.belriria.student.feature.institutional_user

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.institutionaluser.InstitutionalUserSharedViewModel
import base.BaseActivity
import choice.dialog.binding.ActivityInstitutionalUserBinding
import com.belriria.student.R
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.google.gson.Gson
import deeplinkparser.DktRedirectParser
import fb.launchOnStart
import kotlinx.coroutines.launch
import login.LoginAction

/**
 * The screens of a learner of an institution (DKT): the DKT sign-in, or for a DKT member the
 * offboarding. The sign-ins they ask for run here, with the activity; the DKT sign-in page answers
 * with a new intent. A progress cover shows while one runs; the activity closes once signed in.
 */
class InstitutionalUserActivity : BaseActivity() {
    override lateinit var viewModel: InstitutionalUserSharedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityInstitutionalUserBinding>(this, R.layout.activity_institutional_user)
        binding.lifecycleOwner = this
        (supportFragmentManager.findFragmentById(R.id.institutionalUserNavHost) as NavHostFragment).navController
            .setGraph(R.navigation.institutional_user_navigation)
        val loading = findViewById<View>(R.id.institutionalUserLoading)
        observeEvents(viewModel.baseActions)
        launchOnStart {
            launch { viewModel.isLoading.collect { loading.isVisible = it } }
            viewModel.authActionChannel.collect { action ->
                when (action) {
                    LoginAction.NavigateToGoogleLogin -> viewModel.startGoogleLogin(this@InstitutionalUserActivity)
                    LoginAction.NavigateToFacebookLogin -> viewModel.startFacebookLogin(this@InstitutionalUserActivity)
                    LoginAction.NavigateToDktLogin -> viewModel.startDktLogin(this@InstitutionalUserActivity)
                    else -> Unit
                }
            }
        }
        addOnNewIntentListener { intent ->
            val redirect = DktRedirectParser(Gson()).parse(intent)
            if (redirect is DeeplinkAction.DktRedirect) viewModel.finishDktLogin(this, redirect.intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Facebook's login answers through the activity result.
        viewModel.authenticator.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }
}
