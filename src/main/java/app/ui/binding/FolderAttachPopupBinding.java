/*
 * Gives typed access to the views of the folder_attach_popup layout: four text entries and two
 * plain divider views under a LinearLayoutCompat root. inflate builds the layout and passes the
 * root to bind. bind looks up each child by ID in a fixed order and throws on the first one
 * missing; otherwise it builds the object, whose final fields keep those views.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.garnelia.pdfviewer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * FolderAttachPopupBinding 类实现 ViewBinding 接口，用于将布局文件中的视图绑定到 Java 类。
 * 该类管理文件夹附件弹窗界面 UI 组件的展示，包括删除、详情查看、重命名和分享等功能按钮。
 */
public final class FolderAttachPopupBinding implements ViewBinding {

    /**
     * Root of the popup. bind casts the given view to LinearLayoutCompat rather than
     * ConstraintLayout, so a root of another type fails with ClassCastException at the final step
     * of bind.
     */
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView delete;

    @NonNull
    public final AppCompatTextView info;

    /**
     * Typed as plain View, so bind applies no cast here and accepts a view of any class under
     * R.id.info_divider; shareDivider below is handled the same way.
     */
    @NonNull
    public final View infoDivider;

    @NonNull
    public final AppCompatTextView rename;

    @NonNull
    public final AppCompatTextView share;

    @NonNull
    public final View shareDivider;

    /**
     * 构造函数，保存根视图和各子视图。
     */
    public FolderAttachPopupBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView delete,
            @NonNull AppCompatTextView info,
            @NonNull View infoDivider,
            @NonNull AppCompatTextView rename,
            @NonNull AppCompatTextView share,
            @NonNull View shareDivider) {
        this.rootView = rootView;
        this.delete = delete;
        this.info = info;
        this.infoDivider = infoDivider;
        this.rename = rename;
        this.share = share;
        this.shareDivider = shareDivider;
    }

    /**
     * 获取视图绑定的根视图。
     *
     * @return 根视图 LinearLayoutCompat
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * 静态方法：从 LayoutInflater 创建 FolderAttachPopupBinding 实例。
     *
     * @param inflater LayoutInflater 用于生成视图
     * @return FolderAttachPopupBinding 实例
     */
    @NonNull
    public static FolderAttachPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 静态方法：从 LayoutInflater 创建 FolderAttachPopupBinding 实例。
     *
     * @param inflater LayoutInflater 用于生成视图
     * @param parent ViewGroup 父组件
     * @param attachToParent 是否将生成的视图附加到父组件
     * @return FolderAttachPopupBinding 实例
     */
    @NonNull
    public static FolderAttachPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and the root is attached by hand below. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.folder_attach_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 静态方法：将布局 XML 文件中的视图绑定到 FolderAttachPopupBinding 实例。
     *
     * @param rootView 布局 XML 文件生成的根视图
     * @return FolderAttachPopupBinding 实例
     */
    @NonNull
    public static FolderAttachPopupBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that, after a break, it still holds the ID that was
        // not found.
        int id = R.id.delete;
        missingId: {
        AppCompatTextView delete = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.delete);
        if (delete == null) {
            break missingId;
        }
        // Unlike the other lookups, this one uses the integer from com.lxj.xpopup.R rather than
        // the app's R. id is set to that same value, so a missing info view is reported under that
        // library's resource name.
        id = com.lxj.xpopup.R.id.info;
        AppCompatTextView info = (AppCompatTextView) ViewBindings.findChildViewById(rootView, com.lxj.xpopup.R.id.info);
        if (info == null) {
            break missingId;
        }
        id = R.id.info_divider;
        View infoDivider = ViewBindings.findChildViewById(rootView, R.id.info_divider);
        if (infoDivider == null) {
            break missingId;
        }
        id = R.id.rename;
        AppCompatTextView rename = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.rename);
        if (rename == null) {
            break missingId;
        }
        id = R.id.share;
        AppCompatTextView share = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.share);
        if (share == null) {
            break missingId;
        }
        id = R.id.share_divider;
        View shareDivider = ViewBindings.findChildViewById(rootView, R.id.share_divider);
        if (shareDivider == null) {
            break missingId;
        }
        // Reached only when all six children were found; the root cast happens here, after the
        // lookups.
        return new FolderAttachPopupBinding((LinearLayoutCompat) rootView, delete, info, infoDivider, rename, share, shareDivider);
        }

        // 若视图不存在，抛出异常
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the stored id into package:type/entry form, so a missing delete
        // entry gives "Missing required view with ID: <package>:id/delete".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
