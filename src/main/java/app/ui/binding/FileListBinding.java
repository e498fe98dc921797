/*
 * Gives typed access to the views of the fragment_file_list layout, including a nested
 * EmptyViewBinding for one part of that layout. inflate builds the layout and passes its root to
 * bind. bind finds each required child by ID in order and throws on the first one missing;
 * otherwise it builds the object, whose final fields keep those views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.garnelia.pdfviewer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * FileListBinding 类实现 ViewBinding 接口，用于将布局文件中的视图绑定到 Java 类。
 * 该类管理文件列表界面 UI 组件的展示，包括文件列表、按钮等视图。
 */
public final class FileListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat bottomContainer;

    @NonNull
    public final MaterialButton cancel;

    @NonNull
    public final MaterialButton confirm;

    /**
     * This field holds a binding, not a view. bind finds the empty_view child as a plain View and
     * wraps it with EmptyViewBinding.bind, so that part's inner views are reached through this
     * field.
     */
    @NonNull
    public final EmptyViewBinding emptyView;

    @NonNull
    public final RecyclerView fileList;

    /**
     * 构造函数，保存根视图和各子视图。
     */
    public FileListBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat bottomContainer,
            @NonNull MaterialButton cancel,
            @NonNull MaterialButton confirm,
            @NonNull EmptyViewBinding emptyView,
            @NonNull RecyclerView fileList) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.cancel = cancel;
        this.confirm = confirm;
        this.emptyView = emptyView;
        this.fileList = fileList;
    }

    /**
     * 获取视图绑定的根视图。
     *
     * @return 根视图 ConstraintLayout
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 静态方法：从 LayoutInflater 创建 FileListBinding 实例。
     *
     * @param inflater LayoutInflater 用于生成视图
     * @return FileListBinding 实例
     */
    @NonNull
    public static FileListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 静态方法：从 LayoutInflater 创建 FileListBinding 实例。
     *
     * @param inflater LayoutInflater 用于生成视图
     * @param parent ViewGroup 父组件
     * @param attachToParent 是否将生成的视图附加到父组件
     * @return FileListBinding 实例
     */
    @NonNull
    public static FileListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Same pattern as the other bindings: the parent only supplies layout params, and
        // attaching happens below by hand, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_file_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 静态方法：将布局 XML 文件中的视图绑定到 FileListBinding 实例。
     *
     * @param rootView 布局 XML 文件生成的根视图
     * @return FileListBinding 实例
     */
    @NonNull
    public static FileListBinding bind(@NonNull View rootView) {
        // id tracks the view about to be looked up, so after a break it names the missing one, for
        // example R.id.cancel when the cancel button is absent.
        int id = R.id.bottom_container;
        missingId: {
        LinearLayoutCompat bottomContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.bottom_container);
        if (bottomContainer == null) {
            break missingId;
        }
        id = R.id.cancel;
        MaterialButton cancel = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.cancel);
        if (cancel == null) {
            break missingId;
        }
        id = R.id.confirm;
        MaterialButton confirm = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.confirm);
        if (confirm == null) {
            break missingId;
        }
        id = R.id.empty_view;
        // Looked up without a cast, because the next step hands the view to EmptyViewBinding
        // instead of storing it directly.
        View emptyView = ViewBindings.findChildViewById(rootView, R.id.empty_view);
        if (emptyView == null) {
            break missingId;
        }
        // The wrapping runs only after empty_view was found and before id moves on to file_list. A
        // failure raised inside EmptyViewBinding.bind does not go through the id and message
        // below.
        EmptyViewBinding binding = EmptyViewBinding.bind(emptyView);
        id = R.id.file_list;
        RecyclerView fileList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.file_list);
        if (fileList == null) {
            break missingId;
        }
        // Reached only when all five children were found. The cast of rootView to ConstraintLayout
        // happens here, after the lookups.
        return new FileListBinding((ConstraintLayout) rootView, bottomContainer, cancel, confirm,
            binding, fileList);
        }

        // 若视图不存在，抛出异常
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the first missing ID in lookup order, for example
        // "<package>:id/file_list" when only the list is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
