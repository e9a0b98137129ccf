/*
 * Dialog that offers a user who is not premium two paths: buying (Buy) or watching a rewarded ad
 * (tvWatch). initView runs the checks: a premium user triggers the listener's onAction and a
 * dismiss. It then creates the RewardInterManager, shows the reward count from AppSettings and,
 * when a network is connected, starts an AdCountDownTimer. setupObservers wires the buttons, and
 * onAttach finds the ConvertFailListener. onDismiss cancels the timer and clears adShowing.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import app.ads.RewardInterManager
import app.ads.callback.AdCountDownTimer
import app.context.AppContextHolder
import app.databinding.DialogRewardAdsBinding
import app.remoteconfig.AdsRemoteConfig
import app.settings.AppSettings
import views.hide
import com.zalvifen.fileviewer.reader.App
import com.documentreader.documentviewer.office.R

class RewardAdDialog : HiltInjectedDialogFragment2<DialogRewardAdsBinding>() {


    /**
     * Set in initView only when remaining() is above zero, so it can stay null; onDismiss cancels
     * it null-safely.
     */
    @JvmField var countDownTimer: CountDownTimer?=null
    @JvmField var isUpgradeClicked = false
    @JvmField var adShowing=false
    @JvmField var listener: ConvertFailListener?=null
    lateinit var rewardInter: RewardInterManager
    private  var active = true
    companion object{
        const val DEFAULT_VALUE=0


    }
    override fun setupListeners() {}


    override fun setupObservers() {
        // Buy is only hidden when the remote flag is off; its click listener is still attached
        // below.
        if (!AdsRemoteConfig.setupPremium){
            binding.btnBuy.hide()
        }
        binding.btnBuy.setOnClickListener {
            // Buy opens the subscription screen (as RewardClickListener 0): the action runs only
            // once the user has paid.
            if(!AppSettings.isPremium())
            {
                RewardClickListener(this, 0).onClick(it)
            }
        }
        binding.tvWatch.setOnClickListener {
            if(!AppSettings.isPremium())
            {
                showRewardAd()

            }

        }
        binding.btnClose.setOnClickListener {
            dismiss()
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        if(AppSettings.isPremium())
        {
            listener?.onAction()
            dismiss()
        }
        rewardInter=RewardInterManager(requireContext(), DialogHolder(this))
        val timeReward=AppSettings.currentReward()

        // A null timeReward makes remaining() null, which is not equal to 0, so the green branch
        // runs and Watch stays enabled.
        val res = if(timeReward?.remaining()==0)
        {
            binding.tvWatch.isEnabled=false
            binding.tvWatch.alpha=0.3f
            R.string.s_time_remaining_red
        } else{
            binding.tvWatch.isEnabled=true
            binding.tvWatch.alpha=1f
            R.string.s_time_remaining_green
        }
        // The chosen string resource is formatted with remaining(); for example, 0 gives the red
        // text and a Watch button at 0.3 alpha that cannot be clicked.
        val htmlStr =getString(res, timeReward?.remaining())
        // HtmlCompat with legacy mode is used from API 24 (N); older devices fall back to the
        // single-argument Html.fromHtml.
        binding.tvInputTime.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                HtmlCompat.fromHtml(htmlStr, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(htmlStr)
            }


        val app = App.instance
        val connectivityManager =
            AppContextHolder.appContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
       val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo!=null && activeNetworkInfo.isConnectedOrConnecting){
            // A null reward falls back to DEFAULT_VALUE (0), so no timer starts; for example,
            // remaining 3 starts it.
            val time=timeReward?.remaining() ?: DEFAULT_VALUE
            if (time>DEFAULT_VALUE){
                countDownTimer = AdCountDownTimer(this).start()
            }

        }else{
            // With no active or connecting network, Watch is hidden, since no ad could be loaded.
            binding.tvWatch.hide()

        }



    }

    /**
     * If an ad is loaded it is shown, and the reward is forwarded to the manager. If neither
     * loaded nor loading, the callback dialog is dismissed. While an ad is still loading, only
     * adShowing changes.
     */
    fun showRewardAd(){
        adShowing=true
        val manager = rewardInter
        val activity = requireActivity()
        val rewardedAd = manager.rewardedAd
        if (rewardedAd != null) {
            rewardedAd.show(activity) { rewardItem -> manager.onUserEarnedReward(rewardItem) }
        } else if (!manager.isLoading) {
            // No ad loaded: notify the owning dialog and drop the callback
            val callback = manager.callback
            if (callback != null) {
                val dialog = callback.dialog
                // launchWhenStarted holds the dismiss until that dialog's lifecycle reaches
                // STARTED.
                dialog.lifecycleScope.launchWhenStarted {
                    dialog.dismiss()
                }
            }
            manager.callback = null
            manager.rewardedAd = null
        }
    }

    override fun createBinding(): DialogRewardAdsBinding {
        return DialogRewardAdsBinding.inflate(layoutInflater)
    }

    /**
     * The activity is preferred as listener; requireParentFragment throws if there is no parent
     * fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = requireActivity()
        if (activity is ConvertFailListener) {
            listener=activity
        }else {
            val fragment = requireParentFragment()
            if (fragment is ConvertFailListener) {
                listener= fragment
            }
        }
    }



    override fun onDismiss(dialog: DialogInterface) {

        active = false
        countDownTimer?.cancel()
        adShowing=false
        super.onDismiss(dialog)
    }


}
