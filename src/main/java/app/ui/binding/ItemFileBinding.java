/*
 * Binds the file row layout to typed fields for its twelve child views and its root
 * ConstraintLayout. Either inflate overload builds the row, optionally adds it to a parent, and
 * hands the root to bind. bind resolves every child by id in declaration order, fails on the first
 * absent one, and otherwise passes all views to the constructor, which only stores them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnelia.pdfviewer.R;

public final class ItemFileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.btn_favorite; the field and the constructor parameter names differ from that
   * id.
   */
  @NonNull
  public final AppCompatImageView favoriteButton;

  @NonNull
  public final AppCompatImageView checkStatus;

  @NonNull
  public final AppCompatTextView fileDate;

  @NonNull
  public final ConstraintLayout fileInfoContainer;

  @NonNull
  public final AppCompatImageView fileLock;

  @NonNull
  public final AppCompatTextView fileName;

  @NonNull
  public final AppCompatTextView fileSize;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView mergeOrderIcon;

  @NonNull
  public final AppCompatImageView moreOptions;

  @NonNull
  public final AppCompatTextView rootFolder;

  @NonNull
  public final LinearLayoutCompat rootFolderContainer;

  /**
   * bind passes arguments in this exact order. Reordering parameters of the same type, such as the
   * several image views, would swap views at runtime instead of failing to compile.
   */
  public ItemFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnFavorite, @NonNull AppCompatImageView checkStatus,
      @NonNull AppCompatTextView fileDate, @NonNull ConstraintLayout fileInfoContainer,
      @NonNull AppCompatImageView fileLock, @NonNull AppCompatTextView fileName,
      @NonNull AppCompatTextView fileSize, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView mergeOrderIcon, @NonNull AppCompatImageView moreOptions,
      @NonNull AppCompatTextView rootFolder, @NonNull LinearLayoutCompat rootFolderContainer) {
    this.rootView = rootView;
    this.favoriteButton = btnFavorite;
    this.checkStatus = checkStatus;
    this.fileDate = fileDate;
    this.fileInfoContainer = fileInfoContainer;
    this.fileLock = fileLock;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.icon = icon;
    this.mergeOrderIcon = mergeOrderIcon;
    this.moreOptions = moreOptions;
    this.rootFolder = rootFolder;
    this.rootFolderContainer = rootFolderContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the row's own root for bind. When attachToParent is true, the
    // row is added to the parent afterwards, so parent must be non-null.
    View root = inflater.inflate(R.layout.item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Twelve checks run in order. If, say, the first seven pass and icon is absent, the block
    // exits with id set to that icon id and the remaining lookups are skipped.
    missingId: {
      id = R.id.btn_favorite;
      AppCompatImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.check_status;
      AppCompatImageView checkStatus = ViewBindings.findChildViewById(rootView, id);
      if (checkStatus == null) {
        break missingId;
      }

      id = R.id.file_date;
      AppCompatTextView fileDate = ViewBindings.findChildViewById(rootView, id);
      if (fileDate == null) {
        break missingId;
      }

      id = R.id.file_info_container;
      ConstraintLayout fileInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (fileInfoContainer == null) {
        break missingId;
      }

      id = R.id.file_lock;
      AppCompatImageView fileLock = ViewBindings.findChildViewById(rootView, id);
      if (fileLock == null) {
        break missingId;
      }

      id = R.id.file_name;
      AppCompatTextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_size;
      AppCompatTextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      // This id comes from com.lxj.xpopup.R rather than the app's R. The row's view must carry
      // that library id for the lookup to find it.
      id = com.lxj.xpopup.R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.merge_order_icon;
      AppCompatImageView mergeOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (mergeOrderIcon == null) {
        break missingId;
      }

      id = R.id.more_options;
      AppCompatImageView moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.root_folder;
      AppCompatTextView rootFolder = ViewBindings.findChildViewById(rootView, id);
      if (rootFolder == null) {
        break missingId;
      }

      id = R.id.root_folder_container;
      LinearLayoutCompat rootFolderContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootFolderContainer == null) {
        break missingId;
      }

      // Every argument here is non-null because each null result broke out earlier. The root cast
      // throws ClassCastException if the row root is not a ConstraintLayout.
      return new ItemFileBinding((ConstraintLayout) rootView, favoriteButton, checkStatus, fileDate,
          fileInfoContainer, fileLock, fileName, fileSize, icon, mergeOrderIcon, moreOptions,
          rootFolder, rootFolderContainer);
    }
    // getResourceName yields a package:type/entry name, so the message identifies the entry even
    // when the id belongs to the xpopup package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
