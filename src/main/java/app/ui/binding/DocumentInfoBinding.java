package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnelia.pdfviewer.R;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * DocumentInfoBinding 类实现 ViewBinding 接口，用于将布局文件中的视图绑定到 Java 类。
 * 该类管理文档信息界面 UI 组件的展示，包括文件名、标题、页面数量、大小和格式等元素。
 */
public final class DocumentInfoBinding implements ViewBinding {
    /**
     * Holds the inflated layout's root and every child view that bind found. All fields are final
     * and set once, so a binding stays tied to one view tree.
     */
    @Annotations.NonNull
    public final ConstraintLayout rootView;

    @Annotations.NonNull
    public final AppCompatTextView author;

    @Annotations.NonNull
    public final LinearLayoutCompat authorContainer;

    @Annotations.NonNull
    public final AppCompatTextView authorTitle;

    @Annotations.NonNull
    public final LinearLayoutCompat bottomMenuContainer;

    @Annotations.NonNull
    public final LinearLayoutCompat countContainer;

    @Annotations.NonNull
    public final AppCompatTextView countTitle;

    @Annotations.NonNull
    public final AppCompatTextView documentInfo;

    @Annotations.NonNull
    public final AppCompatTextView encryption;

    @Annotations.NonNull
    public final LinearLayoutCompat encryptionContainer;

    @Annotations.NonNull
    public final AppCompatTextView encryptionTitle;

    @Annotations.NonNull
    public final AppCompatTextView filePath;

    @Annotations.NonNull
    public final AppCompatTextView filePathTitle;

    @Annotations.NonNull
    public final AppCompatTextView format;

    @Annotations.NonNull
    public final LinearLayoutCompat formatContainer;

    @Annotations.NonNull
    public final AppCompatTextView formatTitle;

    @Annotations.NonNull
    public final AppCompatTextView name;

    @Annotations.NonNull
    public final AppCompatTextView nameTitle;

    @Annotations.NonNull
    public final AppCompatTextView pageCount;

    @Annotations.NonNull
    public final AppCompatTextView size;

    @Annotations.NonNull
    public final AppCompatTextView sizeTitle;

    @Annotations.NonNull
    public final AppCompatTextView title;

    @Annotations.NonNull
    public final LinearLayoutCompat titleContainer;

    @Annotations.NonNull
    public final AppCompatTextView titleTitle;

    /**
     * 构造函数，保存根视图和各子视图。
     */
    public DocumentInfoBinding(@Annotations.NonNull ConstraintLayout rootView,
            @Annotations.NonNull AppCompatTextView author,
            @Annotations.NonNull LinearLayoutCompat authorContainer,
            @Annotations.NonNull AppCompatTextView authorTitle,
            @Annotations.NonNull LinearLayoutCompat bottomMenuContainer,
            @Annotations.NonNull LinearLayoutCompat countContainer,
            @Annotations.NonNull AppCompatTextView countTitle,
            @Annotations.NonNull AppCompatTextView documentInfo,
            @Annotations.NonNull AppCompatTextView encryption,
            @Annotations.NonNull LinearLayoutCompat encryptionContainer,
            @Annotations.NonNull AppCompatTextView encryptionTitle,
            @Annotations.NonNull AppCompatTextView filePath,
            @Annotations.NonNull AppCompatTextView filePathTitle,
            @Annotations.NonNull AppCompatTextView format,
            @Annotations.NonNull LinearLayoutCompat formatContainer,
            @Annotations.NonNull AppCompatTextView formatTitle,
            @Annotations.NonNull AppCompatTextView name,
            @Annotations.NonNull AppCompatTextView nameTitle,
            @Annotations.NonNull AppCompatTextView pageCount,
            @Annotations.NonNull AppCompatTextView size,
            @Annotations.NonNull AppCompatTextView sizeTitle,
            @Annotations.NonNull AppCompatTextView title,
            @Annotations.NonNull LinearLayoutCompat titleContainer,
            @Annotations.NonNull AppCompatTextView titleTitle) {
        // The constructor does no lookup or null check itself. Only instances built through bind
        // are guaranteed to hold non-null views.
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
    @Annotations.NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout passed to the constructor, so callers attach and
        // measure this exact view.
        return rootView;
    }

    /**
     * 静态方法：从 LayoutInflater 创建 DocumentInfoBinding 实例。
     *
     * @param inflater LayoutInflater 用于生成视图
     * @return DocumentInfoBinding 实例
     */
    @Annotations.NonNull
    public static DocumentInfoBinding inflate(@Annotations.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is not attached
        // anywhere.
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
    @Annotations.NonNull
    public static DocumentInfoBinding inflate(@Annotations.NonNull LayoutInflater inflater,
            @Annotations.Nullable2 ViewGroup parent, boolean attachToParent) {
        // Inflate with attachToRoot false even when attaching. The parent still supplies layout
        // params, and the separate addView below keeps the returned root the layout's own root
        // rather than the parent.
        View root = inflater.inflate(R.layout.fragment_document_info, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 静态方法：将布局 XML 文件中的视图绑定到 DocumentInfoBinding 实例。
     *
     * @param rootView 布局 XML 文件生成的根视图
     * @return DocumentInfoBinding 实例
     */
    @Annotations.NonNull
    public static DocumentInfoBinding bind(@Annotations.NonNull View rootView) {
        // id always holds the ID of the view about to be looked up, so the exception below names
        // the exact view that was missing. Each assignment must stay before its lookup, or the
        // message names the wrong view.
        int id = R.id.author;
        // A failed lookup breaks out of this block to the shared throw after it. The first missing
        // view stops the scan, so later views are not checked.
        missingId: {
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
        // This ID comes from the popup library's R class, not the app's. The title view in
        // fragment_document_info must carry that same ID, or bind stops here.
        id = com.lxj.xpopup.R.id.title;
        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, com.lxj.xpopup.R.id.title);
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
        // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
        // ClassCastException even after every child was found.
        return new DocumentInfoBinding((ConstraintLayout) rootView, author, authorContainer, authorTitle,
            bottomMenuContainer, countContainer, countTitle, documentInfo, encryption,
            encryptionContainer, encryptionTitle, filePath, filePathTitle, format, formatContainer,
            formatTitle, name, nameTitle, pageCount, size, sizeTitle, title, titleContainer,
            titleTitle);
    }

        // 若视图不存在，抛出异常
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the numeric ID into its full resource name for the message.
        // Because this always throws, bind never returns a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
