/*
 * Shows the logged-in user's name and passes the log-out tap to a listener. The host must set
 * appContainer before the view is created, because onViewCreated reads its username preference.
 * The listener may stay null, and then taps do nothing.
 */
package com.renvinia.clzscanner.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.renvinia.clzscanner.AppContainer
import com.renvinia.clzscanner.databinding.FragmentLoggedInBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class LoggedInFragment : Fragment() {

    interface Listener {
        fun logoutButtonPushed()
    }

    lateinit var appContainer: AppContainer
    var listener: Listener? = null

    private lateinit var binding: FragmentLoggedInBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoggedInBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the first username emitted is shown, so later changes to the preference do not
        // update the text.
        lifecycleScope.launch {
            binding.userNameTextView.text = appContainer.prefs.username.first()
        }
        binding.logOutButton.setOnClickListener { listener?.logoutButtonPushed() }
    }
}
