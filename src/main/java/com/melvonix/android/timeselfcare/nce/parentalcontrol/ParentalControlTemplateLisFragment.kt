/*
 * Shows the parental-control templates attached to the current device in a RecyclerView. They are
 * fetched through NCEWrapper on an IO coroutine and posted into the activity-scoped
 * ParentalControlVM, whose observer builds a new adapter. Row events travel as Action objects: the
 * adapter and swipe callback are given parentalControlVM.liveAction, and onActionChanged routes
 * its "ActionParentalControlTemplate" actions to the view, delete-confirmation, delete and update
 * handlers. Reload and title-refresh signals arrive separately on
 * parentalControlTemplateVM.liveAction. Both view models are saved with the instance state and
 * restored when the view is recreated.
 */
package com.melvonix.android.timeselfcare.nce.parentalcontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentParentalControlTemplateListBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import com.melvonix.android.timeselfcare.nce.BackPressHandlerAlwaysFalse
import com.melvonix.android.timeselfcare.nce.IBackPressHandler
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControlTemplate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.com.pelnemex.huaweince.nce.Action
import my.com.pelnemex.huaweince.nce.NCEWrapper
import my.com.pelnemex.huaweince.nce.data.ParentalControlTemplate

class ParentalControlTemplateLisFragment : FragmentDialog() , IBackPressHandler by BackPressHandlerAlwaysFalse()
{
    companion object

    {
        // Tag passed to every AppLog call in this class.
        val TAG = "ParentalControlTemplateLisFragment"

        fun newInstance(): ParentalControlTemplateLisFragment
        {
            return ParentalControlTemplateLisFragment()
        }
    }

    /**
     * Assigned in onCreateView; the coroutines and dialog listeners below read it, so they must
     * run while the view exists.
     */
    lateinit var binding: FragmentParentalControlTemplateListBinding
    /**
     * Built only when a context is available in onViewCreated, together with swipeToDelete;
     * otherwise swipeToDelete stays uninitialized.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    private lateinit var swipeToDelete: SwipeToDeleteCallback
    /**
     * Both view models are scoped to the activity, so ParentalControlTemplateFragment shares them
     * and their values outlive this fragment being replaced.
     */
    private val parentalControlVM: ParentalControlVM by activityViewModels()
    private val parentalControlTemplateVM: ParentalControlTemplateVM by activityViewModels()

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {
        binding = FragmentParentalControlTemplateListBinding.inflate( inflater, container, false )
        return binding.root
    }

    override fun onViewCreated( view: View, savedInstanceState: Bundle? ) {
        super.onViewCreated(view, savedInstanceState)

        //postpone animation to load stuff
        postponeEnterTransition()

        // Restore view-model state only after recreation; it pairs with saveState in
        // onSaveInstanceState.
        if (savedInstanceState != null)
        {
            parentalControlVM.loadState()
            parentalControlTemplateVM.loadState()
        }

        // Observers are bound to the view lifecycle, so they stop when the view is destroyed
        // during a back-stack replace and are added again when the view comes back.
        parentalControlVM.parentalControlTemplateList.observe( viewLifecycleOwner ) {
            onParentalControlTemplateListChanged(it)
        }
        parentalControlVM.liveAction.observe( viewLifecycleOwner ) {
            onActionChanged(it)
        }
        parentalControlTemplateVM.liveAction.observe( viewLifecycleOwner ) {
            onActionParentalControlTemplateChanged(it)
        }

        this.context?.let {
            swipeToDelete = SwipeToDeleteCallback(it, parentalControlVM.curDevId, parentalControlVM.liveAction)
            itemTouchHelper = ItemTouchHelper(swipeToDelete).apply {
                attachToRecyclerView(binding.recyclerView)
            }
        }
        // Starts the first fetch; the progress bar shown here is hidden in
        // onParentalControlTemplateListChanged.
        loadParentalControlTemplateList()
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.primary_pink)
        // Pull-to-refresh is turned off; reloads come only from "reload" actions or after a
        // delete.
        binding.swipeRefreshLayout.isEnabled = false
        lifecycleScope.launchWhenResumed {
            AppLog.d(TAG, "onViewCreated: launchWhenResumed: debug")
        }

        //after loading stuff, start animation
        startPostponedEnterTransition()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        parentalControlVM.saveState()
        parentalControlTemplateVM.saveState()
        AppLog.d(TAG, "onSaveInstanceState: ")
    }

    override fun onStart() {
        super.onStart()
        AppLog.d(TAG, "onStart: debug")
        // Runs on every start, so coming back from the template detail page sets the action bar
        // again.
        updateTitle()
    }

    override fun onResume() {
        AppLog.d(TAG, "onResume: debug")
        super.onResume()
    }

    /**
     * The fetch runs on Dispatchers.IO, so results go out with postValue. On failure null is
     * posted, which keeps the current adapter but still hides the progress bar.
     */
    fun loadParentalControlTemplateList(){
        showProgressBar(true)
        lifecycleScope.launch(Dispatchers.IO) {
            with(parentalControlVM) {
                // Inside with, curDevId is the view model's; this.parentalControlTemplateList
                // names the LiveData rather than the local result.
                val parentalControlTemplateList = NCEWrapper.getAttachParentalControlTemplateList(curDevId)
                if (parentalControlTemplateList.success == true) {
                    this.parentalControlTemplateList.postValue(parentalControlTemplateList.data)
                }
                else {
                    this.parentalControlTemplateList.postValue(null)
                }
            }
        }
    }

    /**
     * Does nothing unless the host activity is a ParentalControlActivity.
     */
    private fun updateTitle(){
        val activity = activity
        if (activity is ParentalControlActivity){
            activity.updateFakeActionBar(
                hideMenu = false,
                showAdd = true,
                showGuide = true,
            )
        }
    }

    /**
     * Only "ActionParentalControlTemplate" is routed, and its params must not be null. A handled
     * action is cleared by posting null; that null comes back here, matches no branch and is only
     * logged as not handled, so the action is not replayed when the observer attaches again.
     */
    private fun onActionChanged(action: Action?) {
        var handle = false
        when (action?.action) {
            "ActionParentalControlTemplate" -> {
                handle = handleParentalControlTemplateAction( action.params!! )
            }
        }
        if ( handle == true ) {
            AppLog.d(TAG, "onActionChanged: handle -> clear action")
            parentalControlVM.liveAction.postValue(null)
        }
        else {
            AppLog.d(TAG, "onActionChanged: not handle")
        }
    }

    /**
     * These list signals are never cleared: "reload" refreshes the title and fetches again,
     * "updated" only refreshes the title.
     */
    private fun onActionParentalControlTemplateChanged( action: Action? ){
        if (action != null) {
            val params = action.params!!
            when (action.action) {
                "ActionParentalControlTemplateList" -> {
                    when (params["op"] as String?) {
                        "reload" -> {
                            updateTitle()
                            loadParentalControlTemplateList()
                        }
                        "updated"->{
                            updateTitle()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true for "view", "prepare_delete", "delete" and "update", and false for any other
     * op, which leaves the action in the LiveData. The "op" entry must be present as a String.
     */
    private fun handleParentalControlTemplateAction(params: Map<String, Any>):Boolean{
        when(params["op"] as String){
            "view"->{
                AppLog.d(TAG, "handleParentalControlTemplateAction: view")
                activity?.let { activity ->
                    with( parentalControlTemplateVM ) {
                        // The detail view model is filled before the fragment is created, so the
                        // new page reads the chosen device, template and attached data from it.
                        pageMode.setValue(ParentalControlTemplateFragment.PageMode.View)
                        editModeHasChanged.value = false
                        stateFlow.value = ParentalControlTemplateVM.StateFlow.All
                        curDevId = params["devId"] as String
                        parentalControlTemplate = params["pcTemplate"] as ParentalControlTemplate
                        attachParentControlTemplate = params["data"] as AttachParentControlTemplate
                        val fragment: ParentalControlTemplateFragment = ParentalControlTemplateFragment.newInstance()
                        // Replacing contentContainer and adding to the back stack lets Back return
                        // to this list, which rebuilds its view and fetches again.
                        activity.supportFragmentManager.beginTransaction()
                            .setCustomAnimations( R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out )
                            .replace( R.id.contentContainer, fragment, ParentalControlTemplateFragment::class.java.name )
                            .addToBackStack(null)
                            .commit()
                    }
                }
                return true
            }
            "prepare_delete"->{
                AppLog.d(TAG, "handleParentalControlTemplateAction:")
                try {
                    // The positive button posts a new "delete" action on the same LiveData, which
                    // comes back through onActionChanged to the "delete" branch. Closing redraws
                    // every row, so a row left swiped aside is drawn again.
                    NewCommonDialog.showDialogWithActionsWithCloseButton(
                        a = activity,
                        title = getString( R.string.delete_profile_title ),
                        message = "Are you sure want to remove ${params["tAlias"]} from the list?",
                        positiveButtonMessage = getString( R.string.confirm ),
                        positiveButtonListener = {
                            lifecycleScope.launch {
                                parentalControlVM.liveAction.postValue(
                                    Action(
                                        "ActionParentalControlTemplate",
                                        mapOf(
                                            "op" to "delete",
                                            "devId" to params["devId"]!!,
                                            "tName" to params["tName"]!!,
                                            "position" to params["position"]!!,
                                            "tAlias" to params["tAlias"]!!
                                        )
                                    )
                                )
                            }
                            AppLog.d(TAG, "handleParentalControlTemplateAction: positive clicked")
                        },
                        closeListener = {
                            AppLog.d(TAG, "handleParentalControlTemplateAction: negative clicked")
                            binding.recyclerView.adapter?.notifyDataSetChanged()
                        },
                    )
                }
                catch ( e:Exception )
                {
                    // A failure to show the dialog is only logged, and the op still counts as
                    // handled.
                    AppLog.ex(TAG, e)
                }
                return true
            }
            "delete"->{
                showProgressBar(true)
                lifecycleScope.launch {
                    val response = NCEWrapper.removeParentalControlTemplate( params["devId"] as String, params["tName"] as String )
                    val tAlias = params["tAlias"] as String?
                    if ( response.success == true ) {
                        activity?.let {
                            simpleToast("$tAlias has been removed")
                        }
                        // The position comes from the "prepare_delete" params. For example,
                        // position 2 removes the third row at once, before the reload below
                        // replaces the adapter.
                        val position = params["position"] as Int
                        (binding.recyclerView.adapter)?.let {
                            (it as ParentalControlTemplateAdapter).removeAt(position)
                            it.notifyItemRemoved(position)
                        }
                    }
                    else {
                        activity?.let {
                            simpleToast("$tAlias failed to remove")
                        }
                    }
                    // Reloads whether or not the removal succeeded, so the list follows what the
                    // device reports.
                    loadParentalControlTemplateList()
                    showProgressBar( false )
                }
                return true
            }
            "update"->{
                showProgressBar(true)
                // The view model's device id and the edited attached template are combined into
                // the ParentalControlTemplate sent with the update.
                val data = params["apcTemplate"] as AttachParentControlTemplate
                lifecycleScope.launch {
                    val tData = ParentalControlTemplate.from( parentalControlVM.curDevId, data )
                    val response = NCEWrapper.updateParentalControlTemplate( data, tData )
                    if ( response.success == true ) {
                        AppLog.d(TAG, "handleParentalControlTemplateAction: update success")
                    }
                    else {
                        AppLog.d(TAG, "handleParentalControlTemplateAction: update failed. ${response.error}")
                    }
                    // Posted after both success and failure, so the title is refreshed either way;
                    // the result is only logged.
                    parentalControlTemplateVM.liveAction.postValue(
                        Action(
                            "ActionParentalControlTemplateList", mapOf(
                                "op" to "updated"
                            )
                        )
                    )
                    showProgressBar( false )
                }
                return true
            }
        }
        return false
    }

    private fun onParentalControlTemplateListChanged( parentalControlTemplateList:List<AttachParentControlTemplate>? ) {
        lifecycleScope.launch{
            parentalControlTemplateList?.let{
                // A new adapter is built for each non-null list. toMutableList copies the list, so
                // removeAt in the adapter does not change the list held by the LiveData.
                binding.recyclerView.adapter = ParentalControlTemplateAdapter(
                    parentalControlVM.curDevId,
                    parentalControlTemplateList.toMutableList(),
                    parentalControlVM.liveAction
                )
            }
            // Hidden even when the list is null, so a failed fetch does not leave the spinner
            // running.
            showProgressBar(false)
        }
    }

    /**
     * Always reports the back press as not handled, the same result as the
     * BackPressHandlerAlwaysFalse delegate.
     */
    override fun isHandledBackPressed():Boolean {
        return false
    }
}
