/*
 * Holds direct references to the views of the fragment_document_info layout so callers can reach
 * them without doing their own lookups. The two-argument inflate builds the layout and hands its
 * root to bind. The one-argument inflate delegates to it with no parent. bind finds each required
 * child by ID in a fixed order and only then calls the constructor, which stores the views in
 * final fields. If any lookup comes back null, bind throws instead of returning a partly filled
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnelia.pdfviewer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * DocumentInfoBinding 类实现 ViewBinding 接口，用于将布局文件中的视图绑定到 Java 类。
 * 该类管理文档信息界面 UI 组件的展示，包括文件名、标题、页面数量、大小和格式等元素。
 */
public final class DocumentInfoBinding implements ViewBinding {
    /**
     * Root of the layout. bind fills it by casting the view it was given, and that cast is
     * evaluated only at the final constructor call, after every child lookup has succeeded; a root
     * that is not a ConstraintLayout fails there with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * bind fills each field below from the ID with the matching snake_case name, for example
     * author from R.id.author and authorContainer from R.id.author_container. The cast in bind
     * fixes the declared type, so a view of another class under that ID fails with
     * ClassCastException.
     */
    @NonNull
    public final AppCompatTextView author;

    @NonNull
    public final LinearLayoutCompat authorContainer;

    @NonNull
    public final AppCompatTextView authorTitle;

    @NonNull
    public final LinearLayoutCompat bottomMenuContainer;

    @NonNull
    public final LinearLayoutCompat countContainer;

    @NonNull
    public final AppCompatTextView countTitle;

    @NonNull
    public final AppCompatTextView documentInfo;

    @NonNull
    public final AppCompatTextView encryption;

    @NonNull
    public final LinearLayoutCompat encryptionContainer;

    @NonNull
    public final AppCompatTextView encryptionTitle;

    @NonNull
    public final AppCompatTextView filePath;

    @NonNull
    public final AppCompatTextView filePathTitle;

    @NonNull
    public final AppCompatTextView format;

    @NonNull
    public final LinearLayoutCompat formatContainer;

    @NonNull
    public final AppCompatTextView formatTitle;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatTextView nameTitle;

    @NonNull
    public final AppCompatTextView pageCount;

    @NonNull
    public final AppCompatTextView size;

    @NonNull
    public final AppCompatTextView sizeTitle;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final LinearLayoutCompat titleContainer;

    @NonNull
    public final AppCompatTextView titleTitle;

    /**
     * 构造函数，保存根视图和各子视图。
     */
    public DocumentInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView author,
            @NonNull LinearLayoutCompat authorContainer,
            @NonNull AppCompatTextView authorTitle,
            @NonNull LinearLayoutCompat bottomMenuContainer,
            @NonNull LinearLayoutCompat countContainer,
            @NonNull AppCompatTextView countTitle,
            @NonNull AppCompatTextView documentInfo,
            @NonNull AppCompatTextView encryption,
            @NonNull LinearLayoutCompat encryptionContainer,
            @NonNull AppCompatTextView encryptionTitle,
            @NonNull AppCompatTextView filePath,
            @NonNull AppCompatTextView filePathTitle,
            @NonNull AppCompatTextView format,
            @NonNull LinearLayoutCompat formatContainer,
            @NonNull AppCompatTextView formatTitle,
            @NonNull AppCompatTextView name,
            @NonNull AppCompatTextView nameTitle,
            @NonNull AppCompatTextView pageCount,
            @NonNull AppCompatTextView size,
            @NonNull AppCompatTextView sizeTitle,
            @NonNull AppCompatTextView title,
            @NonNull LinearLayoutCompat titleContainer,
            @NonNull AppCompatTextView titleTitle) {
        // The constructor only stores references. @NonNull is not checked at runtime, so a direct
        // caller passing null gets a binding with a null field. bind never passes null because it
        // checks every lookup before reaching the constructor.
        this.rootView = rootView;
        this.author = author;
        this.authorContainer = authorContainer;
        this.authorTitle = authorTitle;
        this.bottomMenuContainer = bottomMenuContainer;
        this.countContainer = countContainer;
        this.countTitle = countTitle;
        this.documentInfo = documentInfo;
        this.encryption = encryption;
        this.encryptionContainer = encryptionContainer;
        this.encryptionTitle = encryptionTitle;
        this.filePath = filePath;
        this.filePathTitle = filePathTitle;
        this.format = format;
        this.formatContainer = formatContainer;
        this.formatTitle = formatTitle;
        this.name = name;
        this.nameTitle = nameTitle;
        this.pageCount = pageCount;
        this.size = size;
        this.sizeTitle = sizeTitle;
        this.title = title;
        this.titleContainer = titleContainer;
        this.titleTitle = titleTitle;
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
     * 静态方法：从 LayoutInflater 创建 DocumentInfoBinding 实例。
     *
     * @param inflater LayoutInflater 用于生成视图
     * @return DocumentInfoBinding 实例
     */
    @NonNull
    public static DocumentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a parent. Passing false
        // keeps the addView branch in the other overload from running on that null parent.
        return inflate(inflater, null, false);
    }

    /**
     * 静态方法：从 LayoutInflater 创建 DocumentInfoBinding 实例。
     *
     * @param inflater LayoutInflater 用于生成视图
     * @param parent ViewGroup 父组件
     * @param attachToParent 是否将生成的视图附加到父组件
     * @return DocumentInfoBinding 实例
     */
    @NonNull
    public static DocumentInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params, with attachToRoot false, so
        // the call returns the layout's own root rather than the parent. Attaching is then done by
        // hand below, so bind always receives that root.
        View root = inflater.inflate(R.layout.fragment_document_info, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment. If a required view is missing, the exception is thrown while
        // the root is already inside parent.
        return bind(root);
    }

    /**
     * 静态方法：将布局 XML 文件中的视图绑定到 DocumentInfoBinding 实例。
     *
     * @param rootView 布局 XML 文件生成的根视图
     * @return DocumentInfoBinding 实例
     */
    @NonNull
    public static DocumentInfoBinding bind(@NonNull View rootView) {
        // id is set to each view's ID just before its lookup, so when a lookup fails and control
        // breaks out of the labeled block, id still names the missing view. It starts at
        // R.id.author so that it is already correct for the first check.
        int id = R.id.author;
        // The block label and the String declared after the block share the name missingId but
        // live in separate Java namespaces. Breaking out of this block skips the return and falls
        // through to the throw.
        missingId: {
        // findChildViewById looks for the ID below rootView and returns null when it is absent. If
        // a view with the ID exists but has another class, the cast throws ClassCastException
        // before the null check is reached.
        AppCompatTextView author = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.author);
        if (author == null) {
            break missingId;
        }
        id = R.id.author_container;
        LinearLayoutCompat authorContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.author_container);
        if (authorContainer == null) {
            break missingId;
        }
        id = R.id.author_title;
        AppCompatTextView authorTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.author_title);
        if (authorTitle == null) {
            break missingId;
        }
        id = R.id.bottom_menu_container;
        LinearLayoutCompat bottomMenuContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.bottom_menu_container);
        if (bottomMenuContainer == null) {
            break missingId;
        }
        id = R.id.count_container;
        LinearLayoutCompat countContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.count_container);
        if (countContainer == null) {
            break missingId;
        }
        id = R.id.count_title;
        AppCompatTextView countTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.count_title);
        if (countTitle == null) {
            break missingId;
        }
        id = R.id.document_info;
        AppCompatTextView documentInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.document_info);
        if (documentInfo == null) {
            break missingId;
        }
        id = R.id.encryption;
        AppCompatTextView encryption = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.encryption);
        if (encryption == null) {
            break missingId;
        }
        id = R.id.encryption_container;
        LinearLayoutCompat encryptionContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.encryption_container);
        if (encryptionContainer == null) {
            break missingId;
        }
        id = R.id.encryption_title;
        AppCompatTextView encryptionTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.encryption_title);
        if (encryptionTitle == null) {
            break missingId;
        }
        id = R.id.file_path;
        AppCompatTextView filePath = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.file_path);
        if (filePath == null) {
            break missingId;
        }
        id = R.id.file_path_title;
        AppCompatTextView filePathTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.file_path_title);
        if (filePathTitle == null) {
            break missingId;
        }
        id = R.id.format;
        AppCompatTextView format = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.format);
        if (format == null) {
            break missingId;
        }
        id = R.id.format_container;
        LinearLayoutCompat formatContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.format_container);
        if (formatContainer == null) {
            break missingId;
        }
        id = R.id.format_title;
        AppCompatTextView formatTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.format_title);
        if (formatTitle == null) {
            break missingId;
        }
        id = R.id.name;
        AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.name);
        if (name == null) {
            break missingId;
        }
        id = R.id.name_title;
        AppCompatTextView nameTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.name_title);
        if (nameTitle == null) {
            break missingId;
        }
        id = R.id.page_count;
        AppCompatTextView pageCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.page_count);
        if (pageCount == null) {
            break missingId;
        }
        id = R.id.size;
        AppCompatTextView size = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.size);
        if (size == null) {
            break missingId;
        }
        id = R.id.size_title;
        AppCompatTextView sizeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.size_title);
        if (sizeTitle == null) {
            break missingId;
        }
        // The title view in fragment_document_info must carry this ID, or bind stops here.
        id = R.id.title;
        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            break missingId;
        }
        id = R.id.title_container;
        LinearLayoutCompat titleContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.title_container);
        if (titleContainer == null) {
            break missingId;
        }
        id = R.id.title_title;
        AppCompatTextView titleTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.title_title);
        if (titleTitle == null) {
            break missingId;
        }
        // This is reached only when all 23 child lookups succeeded. Argument order must follow the
        // constructor's parameter order; many parameters share the type AppCompatTextView, so a
        // swap would still compile but would put views in the wrong fields.
        return new DocumentInfoBinding((ConstraintLayout) rootView, author, authorContainer, authorTitle,
            bottomMenuContainer, countContainer, countTitle, documentInfo, encryption,
            encryptionContainer, encryptionTitle, filePath, filePathTitle, format, formatContainer,
            formatTitle, name, nameTitle, pageCount, size, sizeTitle, title, titleContainer,
            titleTitle);
    }

        // 若视图不存在，抛出异常
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName returns the full package:type/entry form, so a missing author view
        // yields "Missing required view with ID: <package>:id/author". Only the first missing view
        // in lookup order is reported, even if several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
