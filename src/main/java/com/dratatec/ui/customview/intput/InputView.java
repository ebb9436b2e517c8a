/*
 * A dialog fragment with a text field, an optional title and hint, and, for the QUIZ type, a
 * four-column grid of picked images. The photos list is shared by the grid adapter, the picker
 * result and send. It always ends with one "-1" add tile. On send, the text is trimmed and the
 * image paths are collected. When there are no images, the listener is called at once. When there
 * are images, they are uploaded first, and the listener gets the returned URLs only if every
 * upload succeeded.
 */
package com.dratatec.ui.customview.intput;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.Glide;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.intput.listener.onInputListener;
import com.dratatec.ui.customview.intput.photo.SelectPhtotAdapter;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.tvgroup.photo.SelectPhotoActivity;
import com.dratatec.ui.tvgroup.photo.SelectPhotoAdapter;
import com.dratatec.ui.utils.ToastUtil;
import com.dratatec.ui.utils.alicloud.AliCloudManager;
import com.dratatec.ui.utils.alicloud.AliCloudUploadMoreFileCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入框弹窗: text for every type; QUIZ also picks images (SelectPhotoActivity), uploaded through
 * AliCloudManager before sending. Arguments: ISDIALOG, TYPE, "title", "hint".
 * The listener gets send("", 0, imageUrls, text): every implementer reads the text from the 4th
 * argument.
 */
public class InputView extends DialogFragment {
    /**
     * When this boolean argument is true, onStart docks the window at the bottom at full width.
     * Otherwise the window keeps its default gravity and size.
     */
    public static final String ISDIALOG = "isDialog";
    public static final String TYPE = "type";
    /**
     * These are the values of the TYPE argument. A missing TYPE reads as LEAVING_MESSAGE, and only
     * QUIZ shows the photo grid.
     */
    public static final int LEAVING_MESSAGE = 1;
    public static final int QUIZ = 2;
    /**
     * This is the request code for SelectPhotoActivity. onActivityResult also expects it back as
     * the result code.
     */
    private static final int SELECT_PHOTO = 20;
    /**
     * The listener may be null; each send path checks it, and nothing is delivered when it is
     * null.
     */
    private onInputListener listener;
    private EditText editText;
    /**
     * This stays null unless the type is QUIZ, so every later use checks it first.
     */
    private SelectPhtotAdapter photoAdapter;
    /** Picked local paths, with the "-1" add tile last. */
    private final List<String> photos = new ArrayList<>();

    public InputView() {
        // Seeding the add tile here means the grid shows just that tile before any pick is made.
        photos.add("-1");
    }

    public void setOnInputListener(onInputListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title bar is removed when the dialog is created, before it is shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // After super.onStart the dialog exists, but getDialog or its window may still be null, so
        // both are checked.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null && getArguments() != null && getArguments().getBoolean(ISDIALOG)) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.input_view, container, false);
        // Missing arguments act as an empty bundle. The title then stays hidden, the default hint
        // is used and the type is LEAVING_MESSAGE.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        TextView title = (TextView) view.findViewById(R.id.input_title);
        if (!TextUtils.isEmpty(args.getString("title"))) {
            title.setText(args.getString("title"));
            title.setVisibility(View.VISIBLE);
        }
        editText = (EditText) view.findViewById(R.id.input_edit);
        // An empty or missing hint falls back to the input_hint string.
        editText.setHint(TextUtils.isEmpty(args.getString("hint")) ? getString(R.string.input_hint) : args.getString("hint"));
        RecyclerView photoList = (RecyclerView) view.findViewById(R.id.input_photo_list);
        if (args.getInt(TYPE, LEAVING_MESSAGE) == QUIZ) {
            photoList.setVisibility(View.VISIBLE);
            photoList.setLayoutManager(new GridLayoutManager(getContext(), 4));
            // The adapter is built over the photos list. onActivityResult and clearData refresh it
            // with notifyDataSetChanged after they change the list.
            photoAdapter = new SelectPhtotAdapter(getContext(), photos, Glide.with(this));
            photoAdapter.setOnCustomItemClickListener(new BaseAdapter.OnCustomItemClickListener<String>() {
                @Override
                public void onCustomItemClick(String item, int position) {
                    // Only the add tile opens the picker; tapping a picked image does nothing
                    // here.
                    if ("-1".equals(item)) {
                        startActivityForResult(new Intent(getContext(), SelectPhotoActivity.class), SELECT_PHOTO);
                    }
                }
            });
            photoList.setAdapter(photoAdapter);
        }
        view.findViewById(R.id.input_send).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                send();
            }
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selection is applied only if both codes equal SELECT_PHOTO (20) and data is
        // non-null. Any other result leaves photos untouched.
        if (requestCode == SELECT_PHOTO && resultCode == SELECT_PHOTO && data != null) {
            List<SelectPhotoAdapter.SelectPhotoEntity> selected = data.getParcelableArrayListExtra("selectPhotos");
            if (selected != null) {
                // A new selection replaces the earlier picks rather than adding to them. Any "-1"
                // entries are skipped, and one add tile is appended at the end, so the list always
                // holds exactly one tile.
                photos.clear();
                for (SelectPhotoAdapter.SelectPhotoEntity entity : selected) {
                    if (!"-1".equals(entity.url)) {
                        photos.add(entity.url);
                    }
                }
                photos.add("-1");
                if (photoAdapter != null) {
                    photoAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void send() {
        // Surrounding whitespace is trimmed. Empty text is still sent.
        final String content = editText.getText().toString().trim();
        // send works on a copy, so photos is not changed. remove drops the first "-1", and the
        // list holds only the one tile.
        List<String> paths = new ArrayList<>(photos);
        paths.remove("-1");
        // With no images there is nothing to upload, so the listener gets an empty URL list
        // straight away.
        if (paths.isEmpty()) {
            if (listener != null) {
                listener.send("", 0, new ArrayList<String>(), content);
            }
            return;
        }
        // The upload runs asynchronously. content is final so that the callback can use it later.
        AliCloudManager.getIntance().uploadListImage(paths, new AliCloudUploadMoreFileCallBack() {
            @Override
            public void complete(List<String> succeedList, List<String> errorList) {
                // If any file failed, the user sees a toast and the listener is not called.
                // getContext is checked because the fragment may have been detached before the
                // callback arrives.
                if (!errorList.isEmpty()) {
                    if (getContext() != null) {
                        ToastUtil.shortToast(getContext(), getString(R.string.input_upload_fail));
                    }
                } else if (listener != null) {
                    // The first two arguments are always "" and 0. The text travels as the fourth
                    // argument, and the URLs are passed in a new list.
                    listener.send("", 0, new ArrayList<>(succeedList), content);
                }
            }

            @Override
            public void onFail(String fileInfo) {
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
            }
        });
    }

    /**
     * Empties the text and the picked images; safe before the view exists.
     */
    public void clearData() {
        // editText is null until onCreateView has run, so this can be called before the view
        // exists.
        if (editText != null) {
            editText.setText("");
        }
        // The list goes back to the same single-tile state the constructor sets up.
        photos.clear();
        photos.add("-1");
        if (photoAdapter != null) {
            photoAdapter.notifyDataSetChanged();
        }
    }
}
