/*
 * Shows the advanced-settings screen through data binding, with the presenter bound into the
 * layout. onCreateView inflates the binding, while onResume creates the presenter if needed,
 * rebinds it and calls start. The presenter's init block calls setPresenter, so the field is set
 * both there and by the assignment. Binding access uses null checks because the binding is cleared
 * in onDestroyView and may be absent between view teardown and re-creation. The listener is
 * assigned through newInstance.
 */
package com.soldedor.android.views.settings.advancedSettings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.soldedor.android.R
import com.soldedor.android.common.OnFragmentActivityInteractionListener
import com.soldedor.android.databinding.FragmentAdvancedSettingsBinding
import com.soldedor.android.views.settings.subpages.AbstractSettingsFragment

class AdvancedSettingsFragment : AbstractSettingsFragment(), AdvancedSettingsContract.View {

    /**
     * Null while no view exists; every use is null-safe for that reason.
     */
    private var binding: FragmentAdvancedSettingsBinding? = null
    private var presenter: AdvancedSettingsContract.Presenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragmentAdvancedSettingsBinding>(inflater, R.layout.fragment_advanced_settings, container, false)
        // On first creation the presenter is usually still null; onResume binds it afterwards.
        binding?.presenter = presenter
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // The presenter is created once and reused across later resumes.
        if (presenter == null) {
            presenter = AdvancedSettingsPresenter(this)
        }
        binding?.presenter = presenter
        presenter?.start()
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not hold the view hierarchy after it is destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun setPresenter(presenter: AdvancedSettingsContract.Presenter) {
        this.presenter = presenter
    }

    override fun refreshLayout() {
        // Flushes pending binding changes now, then marks every binding expression for
        // re-evaluation.
        binding?.executePendingBindings()
        binding?.invalidateAll()
    }

    override fun getStringResource(stringId: Int): String {
        return getString(stringId)
    }

    override fun updateEnableWebContentsDebuggingTextView(isEnabled: Boolean) {
        // Skipped when the view is gone. The label offers the opposite action: "disable" when
        // debugging is enabled, "enable" when it is off.
        binding?.let { binding ->
            binding.enableWebContentsDebugging?.text = if (isEnabled) {
                getString(R.string.advanced_settings_disable_web_contents_debugging)
            } else {
                getString(R.string.advanced_settings_enable_web_contents_debugging)
            }
        }
    }

    override fun getContext(): Context? {
        return super.getContext()
    }

    companion object {
        @JvmStatic
        fun newInstance(listener: OnFragmentActivityInteractionListener): AdvancedSettingsFragment {
            val fragment = AdvancedSettingsFragment()
            fragment.listener = listener
            return fragment
        }
    }

    override fun showToast(msg: String?) {
        // getContext() may be null once the fragment is detached.
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show()
    }
}
