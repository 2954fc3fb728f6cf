/*
 * Hosts the parental control screens. On creation it asks NCEWrapper for the user's bound gateway,
 * picks the first usable device id and gives it to both view models, shows the template list
 * fragment, then fetches the attached templates and opens a guide dialog when there are none. A
 * two-variant fake action bar in the binding is switched by updateFakeActionBar, and the header1
 * buttons lead to the add, guide, edit and save handlers, which mostly work through
 * ParentalControlTemplateVM's values. Back presses reach the fragment in contentContainer first,
 * and fragment results under PAGE_RESULT_KEY make the guide button clickable again.
 */
package com.melvonix.android.timeselfcare.nce.parentalcontrol

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.ActivityParentalControlBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper
import com.melvonix.android.timeselfcare.nce.IBackPressHandler
import com.melvonix.android.timeselfcare.nce.IFragmentResultListenerHelper
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControlTemplate
import kotlinx.coroutines.launch
import my.com.pelnemex.huaweince.nce.Action
import my.com.pelnemex.huaweince.nce.NCEWrapper
import my.com.pelnemex.huaweince.nce.data.ParentalControlTemplate

class ParentalControlActivity : BaseActivity(), IFragmentResultListenerHelper {

    /**
     * Both view models come from viewModels(), so they are scoped to this activity and outlive
     * configuration changes.
     */
    private val parentalControlVM: ParentalControlVM by viewModels()
    private val parentalControlTemplateVM: ParentalControlTemplateVM by viewModels()

    private lateinit var binding: ActivityParentalControlBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityParentalControlBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // State is reloaded only when the activity is being recreated; it pairs with saveState in
        // onSaveInstanceState.
        savedInstanceState?.let {
            parentalControlVM.loadState()
        }

        setupProgressBar(binding.layoutLottieLoading.root)
        // The spinner stays up until checkNeedProvideGuide hides it, or until loading fails and
        // the activity finishes.
        showProgressBar(true)

        setupFakeActionBar()
        // hideMenu = true hides header1's whole right menu group while the template list is still
        // loading.
        updateFakeActionBar(hideMenu = true)

        // Loading suspends on network calls, so it runs in lifecycleScope and is cancelled if the
        // activity is destroyed.
        lifecycleScope.launch {
            loadParentalControlTemplateList()
        }
        setListener(supportFragmentManager, PAGE_RESULT_KEY, this)
    }

    override fun onStart() {
        super.onStart()
        FreshChatHelper.initUI(this, R.id.layoutLiveChat)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        parentalControlVM.saveState()
    }

    override fun onDestroy() {
        AppLog.d(TAG, "onDestroy: ")
        super.onDestroy()
    }

    override fun setListener(fm: FragmentManager, reqCode: String, lifecyclerOwner: LifecycleOwner) {
        // The listener always uses supportFragmentManager, PAGE_RESULT_KEY and this activity,
        // whatever arguments are passed in.
        supportFragmentManager.setFragmentResultListener(PAGE_RESULT_KEY, this) { reqKey, bundle ->
            onFragmentResult(reqKey, bundle)
        }
    }

    override fun onFragmentResult(reqKey: String, bundle: Bundle) {
        AppLog.d(TAG, "onFragmentResult: $reqKey, $bundle")
        // The result is told apart by its "from" string, and only ParentalControlGuideDialog is
        // acted on. Its result undoes the click lock set in onBtnGuideClicked, and any other
        // sender is ignored.
        when (bundle.getString("from")) {
            "ParentalControlGuideDialog" -> {
                binding.layoutHeader1.ivBtnGuide.isClickable = true
            }
        }
    }

    private fun setupFakeActionBar() {
        // header1
        binding.layoutHeader1.flBackButton.setOnClickListener {
            handleBackPress()
        }
        binding.layoutHeader1.ivBtnAddParentalTemplate.setOnClickListener {
            onBtnAddParentalTemplateClicked()
        }
        binding.layoutHeader1.ivBtnGuide.setOnClickListener {
            onBtnGuideClicked()
        }
        binding.layoutHeader1.tvEdit.setOnClickListener {
            onEditClicked()
        }
        binding.layoutHeader1.tvSave.setOnClickListener {
            onSaveClicked()
        }

        // header2
        binding.layoutHeader2.flBackButton.setOnClickListener {
            // onBackPressed is overridden below, so header2's back button takes the same
            // handleBackPress path as the system back key.
            this@ParentalControlActivity.onBackPressed()
        }
    }

    override fun onBackPressed() {
        handleBackPress()
    }

    private fun handleBackPress() {
        // The fragment in contentContainer gets the first chance. If it implements
        // IBackPressHandler and isHandledBackPressed returns true, the default back (pop the back
        // stack or finish) is skipped; in every other case it runs.
        val topFragment = supportFragmentManager.findFragmentById(R.id.contentContainer)
        if (topFragment != null) {
            if (topFragment is IBackPressHandler) {
                if (!topFragment.isHandledBackPressed()) {
                    super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    private fun onSaveClicked() {
        AppLog.d(TAG, "onSaveClicked: ${parentalControlTemplateVM.parentalControlTemplate.aliasName}")
        // The save button is disabled at once so a double tap cannot start two updates. Each exit
        // path below enables it again.
        enableSaveMenu(false)
        lifecycleScope.launch {
            val template = parentalControlTemplateVM.parentalControlTemplate
            // With no attached template there is nothing to update, so the button is re-enabled
            // and the coroutine returns before any spinner is shown.
            val attachParentControlTemplate = parentalControlTemplateVM.attachParentControlTemplate ?: run {
                enableSaveMenu(true)
                return@launch
            }

            showProgressBar(true)
            val response = NCEWrapper.updateParentalControlTemplate(attachParentControlTemplate, template)
            if (response.success) {
                simpleToast("update success")
                // Posting the reload Action on liveAction tells whatever observes it to refresh
                // the list before the back press returns to it.
                parentalControlTemplateVM.liveAction.value = Action("ActionParentalControlTemplateList", mapOf("op" to "reload"))
                onBackPressed()
            } else {
                simpleToast("update failed")
            }
            // These run after both success and failure, so the button and spinner never stay
            // stuck.
            enableSaveMenu(true)
            showProgressBar(false)
        }
    }

    private fun onEditClicked() {
        AppLog.d(TAG, "onEditClicked: ")
        // Only the page mode changes here; any change in the view is left to observers of
        // pageMode.
        parentalControlTemplateVM.pageMode.value = ParentalControlTemplateFragment.PageMode.Edit
    }

    private fun onBtnGuideClicked() {
        AppLog.d(TAG, "onBtnGuideClicked: ")
        // Made unclickable so the dialog cannot be opened twice. It becomes clickable again
        // through onFragmentResult or allowGuideMenuClickable.
        binding.layoutHeader1.ivBtnGuide.isClickable = false
        ParentalControlGuideDialog.showDialog(supportFragmentManager, PAGE_RESULT_KEY)
    }

    private fun onBtnAddParentalTemplateClicked() {
        AppLog.d(TAG, "onBtnAddParentalTemplateClicked: ")
        addParentalControlTemplate()
    }

    // header: 1|2
    // for header == 1
    //      hideMenu: hide/show whole right menu group
    //      add: show add button
    //      guide: show guide button
    // for header == 2:
    //      title: top bar title
    fun updateFakeActionBar(
        header: Int = 1,

        // header1
            hideMenu: Boolean = true,
            showEdit: Boolean = false,
            showSave: Boolean = false,
            showGuide: Boolean = false,
            showAdd: Boolean = false,

        // header2
            title: String? = null,
    ) {
        // A header value other than 1 or 2 changes nothing. For header 1 with hideMenu true, the
        // show flags are ignored and each button keeps its earlier visibility inside the hidden
        // group.
        when (header) {
            1 -> {
                binding.layoutHeader1.root.visibility = View.VISIBLE
                binding.layoutHeader2.root.visibility = View.GONE

                if (hideMenu) {
                    binding.layoutHeader1.llMenu.visibility = View.GONE
                } else {
                    binding.layoutHeader1.llMenu.visibility = View.VISIBLE
                    binding.layoutHeader1.tvEdit.visibility = if (showEdit) View.VISIBLE else View.GONE
                    binding.layoutHeader1.tvSave.visibility = if (showSave) View.VISIBLE else View.GONE
                    binding.layoutHeader1.ivBtnAddParentalTemplate.visibility = if (showAdd) View.VISIBLE else View.GONE
                    binding.layoutHeader1.ivBtnGuide.visibility = if (showGuide) View.VISIBLE else View.GONE
                }
            }
            2 -> {
                // A null title keeps the text already shown, so header2 can be shown again without
                // passing the title.
                if (title != null) {
                    binding.layoutHeader2.tvActivityTitle.text = title
                }
                binding.layoutHeader2.root.visibility = View.VISIBLE
                binding.layoutHeader1.root.visibility = View.GONE
            }
        }
    }

    fun addParentalControlTemplate() {
        AppLog.d(TAG, "addParentalControlTemplate: ")
        val addFragment = ParentalControlTemplateFragment.newInstance()
        // 新建一个ParentalControlTemplate
        parentalControlTemplateVM.parentalControlTemplate = ParentalControlTemplate(parentalControlTemplateVM.curDevId, System.currentTimeMillis().toString())
        parentalControlTemplateVM.stateFlow.value = ParentalControlTemplateVM.StateFlow.InputProfile
        parentalControlTemplateVM.pageMode.value = ParentalControlTemplateFragment.PageMode.Create
        // The animation order is enter slide_in, exit fade_out, pop-enter fade_in, pop-exit
        // slide_out. The back stack entry means back returns to the list fragment.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
            .replace(R.id.contentContainer, addFragment, "ParentalControlTemplateFragment")
            .addToBackStack(System.currentTimeMillis().toString())
            .commit()
    }

    // 获取当前网关（默认是第一个业务设备）上绑定的所有ADParentControlTemplate
    // 该函数会在本页面创建时自动调用ParentalControlTemplateLisFragment，所以也自动进入加载中画面显示
    // 如果用户没有绑定任何Device，则页面会自动退出
    private suspend fun loadParentalControlTemplateList() {
        // gateway
        val respQueryGatewayDevice = NCEWrapper.queryUserBindGateway()
        if (!respQueryGatewayDevice.success) {
            AppLog.w(TAG, "loadParentalControlTemplateList: no gateway found -> finish activity")
            finish()
            return
        }
        // gateway list里可能不止一个，取第一个非空的deviceId
        val curGatewayDevId = respQueryGatewayDevice.data?.firstOrNull { it.deviceId != "null" && it.deviceId.isNotBlank() }?.deviceId
        // curGatewayDevId is stored on the shared NCEWrapper object, so other code reading it sees
        // this gateway.
        NCEWrapper.curGatewayDevId = curGatewayDevId
        if (NCEWrapper.curGatewayDevId == null) {
            AppLog.e(TAG, "loadParentalControlTemplateList: current Gateway deviceId is null -> finish activity")
            finish()
            return
        }
        // The !! cannot throw here because the check just above returned on null.
        parentalControlVM.curDevId = NCEWrapper.curGatewayDevId!!
        parentalControlTemplateVM.curDevId = NCEWrapper.curGatewayDevId!!
        val fragment = ParentalControlTemplateLisFragment.newInstance()
        // The suspend call above may return after the activity is gone, and a transaction on a
        // destroyed manager would throw. commitNow attaches the list fragment before the next
        // network call.
        if (!supportFragmentManager.isDestroyed) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.contentContainer, fragment, "ParentalControlTemplateListFragment")
                .commitNow()
        }

        // attachParentControlList
        val resp = NCEWrapper.getAttachParentalControlTemplateList(parentalControlVM.curDevId)
        // On success the guide check runs in a new coroutine. On error the activity finishes, so
        // no spinner is left on screen.
        if (resp.success) {
            AppLog.i(TAG, "loadParentalControlTemplateList: success. data size={${resp.data?.size}}")
            lifecycleScope.launch {
                checkNeedProvideGuide(resp.data)
            }
        } else {
            AppLog.e(TAG, "loadParentalControlTemplateList: error. ${resp.error}")
            finish()
        }
    }

    // shows the guide dialog when the gateway has no attached parental control template
    internal fun checkNeedProvideGuide(attachParentControlList: List<AttachParentControlTemplate>?) {
        // Only an empty list shows the guide; a null list does not. For example, 0 templates sets
        // guideIsNoGateawy and opens the dialog, while 3 templates only hides the spinner.
        if (attachParentControlList != null && attachParentControlList.isEmpty()) {
            AppLog.w(TAG, "onParentalControlTemplateListChanged - size ${attachParentControlList.size}")
            parentalControlVM.guideIsNoGateawy.value = true
            ParentalControlGuideDialog.showDialog(supportFragmentManager, PAGE_RESULT_KEY)
        }

        showProgressBar(false)
    }

    fun enableSaveMenu(enable: Boolean) {
        // onSaveClicked disables this while an update is in flight and enables it again when the
        // update ends.
        binding.layoutHeader1.tvSave.isEnabled = enable
    }

    fun allowGuideMenuClickable() {
        // Has the same effect as the guide dialog's fragment result: it lifts the lock set in
        // onBtnGuideClicked.
        binding.layoutHeader1.ivBtnGuide.isClickable = true
    }

    companion object {
        private const val TAG = "ParentalControlActivity"
        /**
         * This single key is used both to register the result listener and to show the guide
         * dialog, so the dialog's result comes back here.
         */
        private const val PAGE_RESULT_KEY = "parental_control_activity"

        fun newLaunchIntent(context: Context): Intent {
            val intent = Intent(context, ParentalControlActivity::class.java)
            // ACTION_VIEW is set on the explicit intent, and this activity never reads it.
            intent.action = Intent.ACTION_VIEW
            return intent
        }


    }
}
