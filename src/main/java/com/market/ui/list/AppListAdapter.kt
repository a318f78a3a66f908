/*
 * Shows a list of apps, each row with a button for download, install or open. setData fills
 * appInfos and a parallel appPackages list, and the adapter uses that list to turn a package name
 * into a row position. Download state, highest progress and install-started flags live in maps
 * keyed by package name. Each update method changes those maps and then calls notifyItemChanged so
 * onBindViewHolder redraws the row. Taps are only reported through AppItemClickListener, so the
 * caller has to push state back through startDownload, stopDownload or
 * setAppDownloadStataAndProcess.
 */
package com.market.ui.list

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatetix.gplayapi.data.models.App
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.market.R
import com.market.constant.DownloadState
import com.market.constant.InstallState
import com.market.databinding.ViewAppInfoBinding
import com.market.entity.DownLoadUrlInfo
import com.market.util.PackageUtil

class AppListAdapter constructor(private val appItemClickListener: AppItemClickListener) : RecyclerView.Adapter<AppListAdapter.AppItemHolder>() {


    /**
     * Receives taps only; the adapter changes none of its own state when a row or button is
     * tapped.
     */
    interface AppItemClickListener {
        fun onItemClick(app: DownLoadUrlInfo)

        fun onItemStartDownload(app: DownLoadUrlInfo, state: DownloadState?)

        fun onItemStopDownload(app: DownLoadUrlInfo)
    }

    /**
     * Rows in display order, replaced wholesale by setData.
     */
    private val appInfos = arrayListOf<DownLoadUrlInfo>()

    /**
     * Holds package names at the same indexes as appInfos, so indexOf gives the adapter position.
     * If a package appears twice, only its first row is refreshed.
     */
    private val appPackages = arrayListOf<String>()

    /**
     * A package with no entry is shown as Normal. Once an entry is Completed,
     * setAppDownloadStataAndProcess will not overwrite it.
     */
    private val appDownloadStates = HashMap<String, DownloadState>()

    /**
     * Holds the highest progress reported so far. Only setAppDownloadStataAndProcess raises it and
     * only resetAppState sets it back to 0. A missing entry is shown as 0.
     */
    private val appDownloadProcess = HashMap<String, Int>()

    /**
     * Only ever holds START entries, and onBindViewHolder checks nothing but whether the key is
     * present.
     */
    private val appInstallStarts = HashMap<String, InstallState>()

    private val TAG = "AppListAdapter"


    class AppItemHolder constructor(val binding: ViewAppInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Runs once per holder rather than per bind, since holders are reused across rows.
            binding.downloadProgress.themeApply()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppItemHolder {
        return AppItemHolder(
            ViewAppInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return this.appInfos.size
    }

    override fun onBindViewHolder(holder: AppItemHolder, position: Int) {

        val root = holder.binding.root
        val app = this.appInfos[position].app
        // Read once per bind. The downloadProgress click handler uses this snapshot, and the next
        // notifyItemChanged from any update method replaces it.
        var downloadState = this.appDownloadStates[app.packageName] ?: DownloadState.Normal
        val context = root.context
        holder.binding.tvName.text = app.displayName
        holder.binding.tvInfo.text = app.developerName


        holder.binding.clRoot.setOnClickListener {
            // bindingAdapterPosition is used instead of the bind-time position because rows can
            // move after binding. It is NO_POSITION while the holder is being removed.
            val tmpPosition = holder.bindingAdapterPosition
            if (tmpPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            Log.e(
                TAG,
                "clRoot click tmpPosition:$tmpPosition , appInfo ==> ${appInfos[tmpPosition].toString()}"
            )
            appItemClickListener.onItemClick(appInfos[tmpPosition])
        }

        holder.binding.tvState.setOnClickListener {
            val tmpPosition = holder.bindingAdapterPosition
            if (tmpPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            Log.e(
                TAG,
                "tvState click tmpPosition:$tmpPosition , appInfo ==> ${appInfos[tmpPosition].toString()}"
            )
            // Passes the stored state as it is, which is null when nothing has been recorded,
            // unlike downloadState, which defaults to Normal.
            appItemClickListener.onItemStartDownload(
                appInfos[tmpPosition],
                appDownloadStates[app.packageName]
            )
        }

        holder.binding.downloadProgress.setOnClickListener {
            val tmpPosition = holder.bindingAdapterPosition
            if (tmpPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            Log.e(
                TAG,
                "downloadProgress click tmpPosition:$tmpPosition , appInfo ==> ${appInfos[tmpPosition].toString()}"
            )
            // Started or Downloading sends a stop. Every other state, for example Paused, Failed
            // or Normal, sends a start along with the stored state.
            if (downloadState == DownloadState.Started || downloadState == DownloadState.Downloading) {
                appItemClickListener.onItemStopDownload(appInfos[tmpPosition])
            } else {
                appItemClickListener.onItemStartDownload(
                    appInfos[tmpPosition],
                    appDownloadStates[app.packageName]
                )
            }
        }

        // Appends a fixed suffix to the icon URL and rounds the corners with a 24-pixel radius.
        Glide.with(context)
            .load(app.iconArtwork.url + "=w240-h480-rw")
            .transform(RoundedCorners(24))
            .into(holder.binding.ivIcon)

        // The installed check comes before any recorded install or download state. For example, a
        // row marked Completed shows open once the package is installed.
        if (PackageUtil.isInstalled(context, app.packageName)) {
            holder.binding.tvState.visibility = View.VISIBLE
            holder.binding.tvState.text = context.getString(R.string.details_open)
            holder.binding.tvState.setBackgroundResource(R.drawable.btn_bg_round_black_radius_8_80)
            holder.binding.loadingProgressbar.visibility = View.GONE
            holder.binding.downloadProgress.visibility = View.GONE
            return
        }

        // An install that has started overrides whatever download state is recorded.
        if (appInstallStarts.containsKey(app.packageName)) {
            setInstallState(holder)
            return
        }
        setAppState(holder, downloadState, app)
    }

    /**
     * Every branch sets the visibility of all three views, because a recycled holder keeps
     * whatever visibility it was last given.
     */
    private fun setAppState(holder: AppItemHolder, downloadState: DownloadState, data: App) {
        Log.e(TAG, "setAppState ${downloadState.name} ==> ${data.displayName}")
        holder.binding.tvState.setBackgroundResource(R.drawable.btn_bg_round_black_radius_8_80)
        when (downloadState) {
            DownloadState.Failed, DownloadState.Paused -> {
                holder.binding.tvState.visibility = View.GONE
                holder.binding.loadingProgressbar.visibility = View.GONE
                holder.binding.downloadProgress.visibility = View.VISIBLE
                holder.binding.downloadProgress.setIconDrawable(R.drawable.ic_app_download)
                val progress = appDownloadProcess[data.packageName] ?: 0

                holder.binding.downloadProgress.setProgressValue(progress)
            }

            DownloadState.Pending -> {
                holder.binding.tvState.visibility = View.GONE
                holder.binding.loadingProgressbar.visibility = View.VISIBLE
                holder.binding.downloadProgress.visibility = View.GONE
            }

            DownloadState.Downloading, DownloadState.Started -> {
                holder.binding.downloadProgress.setIconDrawable(R.drawable.ic_app_pause)
                holder.binding.tvState.visibility = View.GONE
                holder.binding.loadingProgressbar.visibility = View.GONE
                holder.binding.downloadProgress.visibility = View.VISIBLE
                val progress = appDownloadProcess[data.packageName] ?: 0

                holder.binding.downloadProgress.setProgressValue(progress)

            }

            DownloadState.Completed -> {
                holder.binding.tvState.visibility = View.VISIBLE
                holder.binding.tvState.text =
                    holder.binding.root.context.getString(R.string.btn_install)
                holder.binding.loadingProgressbar.visibility = View.GONE
                holder.binding.downloadProgress.visibility = View.GONE

            }

            else -> {
                holder.binding.tvState.visibility = View.VISIBLE
                holder.binding.tvState.text =
                    holder.binding.root.context.getString(R.string.details_download)
                // Resets the bar so a recycled holder never shows an earlier row's progress.
                holder.binding.downloadProgress.setProgressValue(0)
                holder.binding.loadingProgressbar.visibility = View.GONE
                holder.binding.downloadProgress.visibility = View.GONE

            }
        }
    }


    /**
     * An unknown package does nothing.
     */
    fun refreshItem(packageName: String) {
        val index = this.appPackages.indexOf(packageName)
        if (index < 0 || index >= this.appPackages.size) {
            return
        }

        notifyItemChanged(index)
    }

    fun startDownload(packageName: String) {
        val index = this.appPackages.indexOf(packageName)

        // Any progress entry, even 0 after resetAppState, leads to Downloading with the bar shown.
        // No entry leads to Pending with the spinner.
        if (this.appDownloadProcess.containsKey(packageName)) {
            this.appDownloadStates[packageName] = DownloadState.Downloading
        } else {
            this.appDownloadStates[packageName] = DownloadState.Pending
        }

        notifyItemChanged(index)
    }

    fun stopDownload(packageName: String) {
        val index = this.appPackages.indexOf(packageName)
        // Progress is kept, so the bar shows where the download stopped.
        this.appDownloadStates[packageName] = DownloadState.Paused
        notifyItemChanged(index)
    }

    /**
     * Clears the install flag, sets Normal and stores progress 0. Because that entry now exists, a
     * later startDownload shows Downloading rather than Pending.
     */
    fun resetAppState(packageName: String) {
        val index = this.appPackages.indexOf(packageName)
        Log.e(TAG, "resetAppState $packageName $index")
        if (index < 0 || index > this.appInfos.size) {
            return
        }
        this.appInstallStarts.remove(packageName)
        this.appDownloadStates[packageName] = DownloadState.Normal
        this.appDownloadProcess[packageName] = 0

        Log.e(
            TAG,
            "resetAppState $packageName $index ${appDownloadProcess[packageName]} ${appDownloadStates[packageName]} $appInstallStarts"
        )

        notifyItemChanged(index)
    }


    fun setAppDownloadStataAndProcess(
        packageName: String,
        state: DownloadState,
        process: Int?
    ) {
        val index = this.appPackages.indexOf(packageName)

        Log.e(
            TAG,
            "setAppDownloadStataAndProcess $packageName $state $process $index ${appDownloadProcess[packageName]}"
        )
        if (index < 0 || index > this.appInfos.size) {
            return
        }

        // Completed is sticky here. For example, a Failed report after Completed leaves Completed,
        // and only resetAppState changes it.
        if (appDownloadStates[packageName] != DownloadState.Completed) {
            appDownloadStates[packageName] = state
        }
        process?.let {
            val processTmp = this.appDownloadProcess[packageName] ?: 0
            // Progress only moves forward. With 40 stored, a report of 30 keeps 40 and a report of
            // 50 stores 50. A null report leaves the value unchanged.
            if (it >= processTmp) {
                this.appDownloadProcess[packageName] = it
            }
        }
        notifyItemChanged(index)

    }

    /**
     * Redraws nothing by itself, and the state maps are not cleared, so state for a package
     * carries over if it appears again.
     */
    fun setData(apps: List<DownLoadUrlInfo>) {
        this.appInfos.clear()
        this.appInfos.addAll(apps)
        this.appPackages.clear()

        this.appInfos.forEach {
            this.appPackages.add(it.app.packageName)
        }
    }

    fun setAppItemInstallState(packageName: String, state: InstallState) {
        Log.w(TAG, "setAppItemInstallState $packageName ${state.name}")
        if (!this.appPackages.contains(packageName)) {
            return
        }
        val index = this.appPackages.indexOf(packageName)

        if (index < 0 || index > this.appInfos.size) {
            return
        }

        // START records the install. Any other state removes it, and the row goes back to showing
        // its download state.
        if (state == InstallState.START) {
            this.appInstallStarts[packageName] = state
        } else {
            this.appInstallStarts.remove(packageName)
        }

        notifyItemChanged(index)
    }

    private fun setInstallState(holder: AppItemHolder) {
        val binding = holder.binding

        binding.tvState.visibility = View.VISIBLE
        binding.tvState.text = holder.binding.root.context.getString(R.string.details_install)
        binding.loadingProgressbar.visibility = View.GONE
        binding.downloadProgress.visibility = View.GONE
        // Uses a different background drawable from the one set in the other branches.
        binding.tvState.setBackgroundResource(R.drawable.btn_bg_round_black_radius_8_40)
    }
}
