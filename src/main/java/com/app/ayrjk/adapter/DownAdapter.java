/*
 * Shows Aria download tasks in a list, one row per entity, and turns row taps into Aria start,
 * stop, resume, cancel or file-open calls. Rows are located through a map from each entity's URL
 * or group hash to its list index. That map is filled in the constructor and rebuilt when
 * updateState sees a cancelled entity. Progress callbacks arrive through setProgress or
 * updateState, which put the new entity into the list and refresh one row; handleProgress then
 * redraws that row. Long-pressing a row removes it and cancels its task, with or without deleting
 * its file.
 */
package com.app.ayrjk.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.R;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBinding;

import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.databinding.ItemDownBinding;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.arialyy.aria.core.wrapper.ITaskWrapper;
import com.arialyy.aria.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import theme.ThemeColors;
import utils.AppUtils;
import utils.FileTypeUtils;

public class DownAdapter extends BaseAdapter<AbsEntity> {
    /**
     * Maps the key from getKey (a URL or a group hash) to a row index. It is written in the
     * constructor and in the cancel branch of updateState only. Entities of other types all share
     * one entry under the key returned for them.
     */
    private final Map<String, Integer> mPositions = new ConcurrentHashMap<>();

    /**
     * The list must really be an ArrayList, because the cast for the superclass would otherwise
     * throw ClassCastException. Positions are recorded in list order, so the third entity maps to
     * index 2. A later entity with the same key overwrites the earlier index.
     */
    public DownAdapter(List<AbsEntity> dates) {
        super((ArrayList<AbsEntity>) dates);
        int i = 0;
        for (AbsEntity entity : dates) {
            mPositions.put(getKey(entity), i);
            i++;
        }
    }

    @Override
    public void onBindView(ViewBinding viewBinding, AbsEntity absEntity, int position, int type, ArrayList<AbsEntity> datas) {
        // Every row has one layout and is redrawn entirely from the entity by handleProgress.
        handleProgress(viewBinding, absEntity);
    }

    @Override
    public int getItemViewType(int position, @NonNull AbsEntity absEntity) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int type) {
        return ItemDownBinding.class;
    }

    /**
     * Looks up the row by the entity's own getKey rather than the adapter's getKey. It replaces
     * the list element and refreshes only that row, passing the entity as the change payload. An
     * unknown key, or an index past the end of a list that has shrunk, leaves everything
     * unchanged.
     */
    public synchronized void setProgress(AbsEntity entity) {
        int index = indexItem(entity.getKey());

        if (index == -1 || index >= data.size()) {
            return;
        }
        data.set(index, entity);
        notifyItemChanged(index, entity);
    }

    @SuppressLint({"", "NotifyDataSetChanged", "ResourceAsColor"})
    private void handleProgress(@NonNull ViewBinding view, @NonNull AbsEntity entity) {
        ItemDownBinding binding = (ItemDownBinding) view;
        String stateStr = "";
        int state = entity.getState();
        // Picks the button label from the task state. Cancelled and unknown states keep the empty
        // label set above.
        switch (state) {
            case IEntity.STATE_WAIT:
            case IEntity.STATE_OTHER:
            case IEntity.STATE_FAIL:
                stateStr = stringDecrypt("", 64);
                break;
            case IEntity.STATE_COMPLETE:
                stateStr = stringDecrypt("", 64);
                binding.progressBar.setProgress(100);
                binding.progressBar.setVisibility(View.INVISIBLE);
                // A single download points at its file, while a group points at its directory.
                String fileP = isSimpleDownload(entity) ? ((DownloadEntity) entity).getFilePath() : ((DownloadGroupEntity) entity).getDirPath();
                // After the media scan finishes, the callback broadcasts an intent carrying the
                // scanned URI.
                MediaScannerConnection.scanFile(context, new String[]{fileP}, null, (path, uri) -> {
                    Intent intent = new Intent(stringDecrypt("", 64));
                    intent.setData(uri);
                    context.sendBroadcast(intent);
                });
                break;
            case IEntity.STATE_STOP:
                stateStr = stringDecrypt("", 64);
                break;
            case IEntity.STATE_PRE:
            case IEntity.STATE_POST_PRE:
            case IEntity.STATE_RUNNING:
                stateStr = stringDecrypt("", 64);
                break;
            case IEntity.STATE_CANCEL:
            default:
                break;
        }
        long len = entity.getFileSize();
        long current = entity.getCurrentProgress();
        // The percentage uses integer division. For example, 512 bytes of 2048 gives 51200 / 2048
        // = 25. A zero size gives 0 instead of dividing by zero. Multiplying in long before
        // dividing keeps precision and avoids int overflow.
        int p = len == 0 ? 0 : (int) (current * 100 / len);
        binding.button.setText(stateStr);
        // This runs for every state, so a completed row shows the computed percentage rather than
        // the 100 set in the switch.
        binding.progressBar.setProgress(p);

        // getStr() selects the icon. A null value throws inside this try, and the row keeps
        // whatever icon the recycled view held.
        try {
            // Each of the two matching values gets a padded, tinted built-in drawable on a
            // primary-coloured card.
            if ((entity.getStr()).equals(stringDecrypt("", 64))) {
                binding.imageview1.setPadding(AppUtils.dpToPx(context, 14), AppUtils.dpToPx(context, 14), AppUtils.dpToPx(context, 14), AppUtils.dpToPx(context, 14));
                binding.iconCard.setCardBackgroundColor(ThemeColors.getColor(context, R.attr.colorPrimary, 2131034175));
                binding.imageview1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131034171)));
                Glide.with(context).load(2131165397).into(binding.imageview1);

            } else if ((entity.getStr()).equals(stringDecrypt("", 64))) {
                binding.imageview1.setPadding(AppUtils.dpToPx(context, 14), AppUtils.dpToPx(context, 14), AppUtils.dpToPx(context, 14), AppUtils.dpToPx(context, 14));
                binding.iconCard.setCardBackgroundColor(ThemeColors.getColor(context, R.attr.colorPrimary, 2131034175));
                binding.imageview1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131034171)));
                Glide.with(context).load(2131165400).into(binding.imageview1);
            } else {
                // Any other value is handed to Glide as an image source. Padding and tint are
                // reset here because rows are recycled and may still carry the placeholder
                // styling.
                binding.imageview1.setPadding(AppUtils.dpToPx(context, 0), AppUtils.dpToPx(context, 0), AppUtils.dpToPx(context, 0), AppUtils.dpToPx(context, 0));
                binding.iconCard.setCardBackgroundColor(ContextCompat.getColor(context, 2131034171));
                binding.imageview1.setImageTintList(null);
                Glide.with(context).load(entity.getStr()).into(binding.imageview1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A fresh listener per bind captures the entity currently shown in this row.
        binding.button.setOnClickListener(new ActionClickListener(entity));
        // A single download shows its file name, while a group shows its alias.
        String name = isSimpleDownload(entity) ? ((DownloadEntity) entity).getFileName() : ((DownloadGroupEntity) entity).getAlias();
        binding.name.setText(name);

        // The completion time is formatted with a new formatter on each bind, into the speed view.
        Date date = new Date(entity.getCompleteTime());
        SimpleDateFormat sdf = new SimpleDateFormat(stringDecrypt("", 64));
        binding.speed.setText(sdf.format(date));

        // When the label matches this value, the row shows only the total size and the time.
        // Otherwise it shows current size, separator and total size, and hides the time.
        if (stateStr.equals(stringDecrypt("", 64))) {
            binding.fileSize.setText(CommonUtil.formatFileSize(entity.getFileSize()));
            binding.speed.setVisibility(View.VISIBLE);
        } else {
            binding.fileSize.setText(covertCurrentSize(current) + stringDecrypt("", 64) + CommonUtil.formatFileSize(len));
            binding.speed.setVisibility(View.INVISIBLE);
        }
        // The dialog offers two removal choices. Both drop the row first, then cancel the task.
        binding.cardview.setOnLongClickListener(card -> {

            final AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(stringDecrypt("", 64), null)
                    .setNegativeButton(stringDecrypt("", 64), null)
                    .create();

            dialog.setTitle(stringDecrypt("", 64));
            dialog.setMessage(stringDecrypt("", 64));


            // Button listeners are attached on show because getButton returns the dialog's buttons
            // only once the dialog has been shown. Overriding them means each handler must dismiss
            // the dialog itself.
            dialog.setOnShowListener(dialog1 -> {


                // The positive choice cancels the task with isRemoveFile false, so the downloaded
                // file is kept.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {

                    dialog.dismiss();
                    data.remove(entity);
                    notifyDataSetChanged();
                    cancel(entity, false);

                });
                // The negative choice cancels the task with isRemoveFile true, so the downloaded
                // file is deleted as well.
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {

                    dialog.dismiss();
                    data.remove(entity);
                    notifyDataSetChanged();
                    cancel(entity, true);

                });
            });

            // A window feature must be requested before the dialog's content is created, hence
            // before show().
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.show();
            // Returning false leaves the long click unconsumed.
            return false;
        });

    }

    /**
     * Produces the key used in mPositions. Types other than single downloads and groups all get
     * the same empty key.
     */
    @NonNull
    private String getKey(@NonNull AbsEntity entity) {
        if (entity instanceof DownloadEntity) {
            return ((DownloadEntity) entity).getUrl();
        } else if (entity instanceof DownloadGroupEntity) {
            return ((DownloadGroupEntity) entity).getGroupHash();
        }
        return "";
    }

    /**
     * Scans the keys linearly and returns the stored index, or -1 when no key equals the argument.
     * A null argument never matches.
     */
    private synchronized int indexItem(String key) {
        for (String str : mPositions.keySet()) {
            if (str.equals(key)) {
                return mPositions.get(str);
            }
        }
        return -1;
    }

    @SuppressLint("NotifyDataSetChanged")
    public synchronized void updateState(@NonNull AbsEntity entity) {
        if (entity.getState() == IEntity.STATE_CANCEL) {
            data.remove(entity);
            mPositions.clear();
            int i = 0;
            for (AbsEntity entity1 : data) {
                mPositions.put(getKey(entity1), i);
                i++;
            }
            notifyDataSetChanged();
        } else {
            int p = indexItem(getKey(entity));
            if (p == -1 || p >= data.size()) {
                return;
            }
            data.set(p, entity);
            notifyItemChanged(p);
        }
    }

    private boolean isSimpleDownload(@NonNull AbsEntity entity) {
        return entity instanceof DownloadEntity;
    }

    /**
     * A negative size gets a fixed label instead of a formatted size.
     */
    private String covertCurrentSize(long size) {
        if (size < 0) {
            return stringDecrypt("", 64);
        }
        return CommonUtil.formatFileSize(size);
    }

    // Decodes a hex string whose bytes are chained with XOR
    public static String stringDecrypt(String enc, int key) {
        // Each pair of characters becomes one byte, so the byte count is half the string length.
        // Any exception is printed and the method returns an empty string.
        try {
            int len = enc.length() / 2;
            char[] enArray = enc.toCharArray();
            byte[] tr = new byte[len];
            String upDecoderChar = "";
            for (int i1 = 0; i1 < len; i1++) {
                tr[i1] = (byte) ((upDecoderChar.indexOf(enArray[2 * i1]) << 4) | upDecoderChar.indexOf(enArray[2 * i1 + 1]));
            }
            // With key 64, cd is 0x5d ^ 0x40 = 0x1d.
            byte cd = (byte) (0x5d ^ key);
            tr[0] ^= 0x79;
            for (int i = 1; i < len; i++) {
                // Byte i is XORed with cd and with byte i-1 after that byte has already been
                // decoded. The loop must therefore run forward from index 1.
                tr[i] ^= cd ^ tr[i - 1];
            }
            String result = new String(tr, "");
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Holds the entity shown when the row was bound. The action therefore follows that entity's
     * state at tap time, not any later one.
     */
    public final class ActionClickListener implements View.OnClickListener {
        public final AbsEntity entity;

        public ActionClickListener(AbsEntity entity) {
            this.entity = entity;
        }

        @Override
        public final void onClick(View view) {
            int state = entity.getState();
            switch (state) {
                case IEntity.STATE_FAIL:
                case IEntity.STATE_OTHER:
                case IEntity.STATE_WAIT:
                case IEntity.STATE_PRE:
                case IEntity.STATE_STOP:
                case IEntity.STATE_POST_PRE:
                    // A negative id means no task record exists yet. The task is created from its
                    // key, and otherwise the existing task is resumed by id.
                    if (entity.getId() < 0) {
                        callStart(DownAdapter.this, entity);
                    } else {
                        callResume(DownAdapter.this, entity);
                    }
                    break;
                case IEntity.STATE_RUNNING:
                    callStop(DownAdapter.this, entity);
                    break;
                case IEntity.STATE_COMPLETE:
                    // Opens the completed download, which is a file for a single task or a
                    // directory for a group, with the app chosen for its MIME type.
                    String path = checkSimpleDownload(DownAdapter.this, entity) ? ((DownloadEntity) entity).getFilePath() : ((DownloadGroupEntity) entity).getDirPath();
                    try {
                        File file = new File(path);
                        Uri uri;
                        // From Android N onward a FileProvider content URI is used, built from the
                        // package name plus a suffix. Older versions use a plain file URI.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(context, context.getPackageName() + AppUtils.decodeString(""), file);
                        } else {
                            uri = Uri.fromFile(file);
                        }
                        context.grantUriPermission(context.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Intent intent = new Intent();
                        intent.setAction(AppUtils.decodeString(""));
                        intent.addCategory(AppUtils.decodeString(""));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        String type = FileTypeUtils.getMimeType(path);
                        intent.setDataAndType(uri, type);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Chooses the Aria loader by task type and cancels by id. An id of -1, a null entity or an
     * unlisted task type does nothing.
     */
    private void cancel(AbsEntity entity, boolean isRemoveFile) {
        if (entity == null || (entity.getId() == -1)) {
            return;
        }
        switch (entity.getTaskType()) {
            case ITaskWrapper.D_HTTP:
            case ITaskWrapper.M3U8_VOD:
                Aria.download(context).load(entity.getId()).ignoreCheckPermissions()
                        .cancel(isRemoveFile);
                break;
            case ITaskWrapper.DG_HTTP:
                Aria.download(context).loadGroup(entity.getId()).ignoreCheckPermissions()
                        .cancel(isRemoveFile);
                break;
            case ITaskWrapper.D_FTP:
                Aria.download(context).loadFtp(entity.getId()).ignoreCheckPermissions()
                        .cancel(isRemoveFile);
                break;
            case ITaskWrapper.D_FTP_DIR:
                Aria.download(context).loadFtpDir(entity.getId()).ignoreCheckPermissions()
                        .cancel(isRemoveFile);
                break;
        }
    }

    /**
     * Same dispatch as cancel. FTP directory tasks and unlisted types are not stopped.
     */
    private void stop(AbsEntity entity) {
        if (entity == null || (entity.getId() == -1)) {
            return;
        }
        switch (entity.getTaskType()) {
            case ITaskWrapper.D_HTTP:
            case ITaskWrapper.M3U8_VOD:
                Aria.download(context).load(entity.getId()).ignoreCheckPermissions()
                        .stop();
                break;
            case ITaskWrapper.DG_HTTP:
                Aria.download(context).loadGroup(entity.getId()).ignoreCheckPermissions()
                        .stop();
                break;
            case ITaskWrapper.D_FTP:
                Aria.download(context).loadFtp(entity.getId()).ignoreCheckPermissions()
                        .stop();
                break;
            case ITaskWrapper.D_FTP_DIR:
                break;
        }
    }

    /**
     * Resumes by id with no id check. onClick calls it only when the id is not negative.
     */
    private void resume(AbsEntity entity) {
        switch (entity.getTaskType()) {
            case ITaskWrapper.D_HTTP:
            case ITaskWrapper.M3U8_VOD:
                Aria.download(context).load(entity.getId()).ignoreCheckPermissions()
                        .resume(true);
                break;
            case ITaskWrapper.DG_HTTP:
                Aria.download(context).loadGroup(entity.getId()).ignoreCheckPermissions()
                        .resume(true);
                break;
            case ITaskWrapper.D_FTP:
                Aria.download(context).loadFtp(entity.getId()).ignoreCheckPermissions()
                        .resume(true);
                break;
            case ITaskWrapper.D_FTP_DIR:
                Aria.download(context).loadFtpDir(entity.getId()).ignoreCheckPermissions()
                        .resume(true);
                break;
        }
    }

    /**
     * Creates a new task from the entity's key, or from all URLs for a group. onClick calls it
     * only when no id exists yet. FTP directory tasks are not created.
     */
    private void start(AbsEntity entity) {
        switch (entity.getTaskType()) {
            case ITaskWrapper.D_HTTP:
            case ITaskWrapper.M3U8_VOD:
                (Aria.download(context).load(entity.getKey()).ignoreCheckPermissions())
                        .create();
                break;
            case ITaskWrapper.DG_HTTP:
                (Aria.download(context).loadGroup(((DownloadGroupEntity) entity).getUrls()).ignoreCheckPermissions())
                        .create();
                break;
            case ITaskWrapper.D_FTP:
                (Aria.download(context).loadFtp(entity.getKey()).ignoreCheckPermissions())
                        .create();
                break;
            case ITaskWrapper.D_FTP_DIR:
                break;
        }
    }

    /**
     * These static helpers forward to the private task methods, with the adapter passed in
     * explicitly.
     */
    public static void callStop(DownAdapter adapter, AbsEntity entity) {
        adapter.stop(entity);
    }

    public static void callResume(DownAdapter adapter, AbsEntity entity) {
        adapter.resume(entity);
    }

    public static boolean checkSimpleDownload(DownAdapter adapter, AbsEntity entity) {
        return adapter.isSimpleDownload(entity);
    }

    public static void callStart(DownAdapter adapter, AbsEntity entity) {
        adapter.start(entity);
    }
}
