package app.ui.binding;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnelia.pdfviewer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * GalleryBinding 类实现 ViewBinding 接口，用于将布局文件中的视图绑定到 Java 类。
 * 该类专注于图库界面 UI 元素的管理。
 */
public final class GalleryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textGallery;

  /**
   * 构造函数，保存根视图和各子视图。
   */
  public GalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textGallery) {
    this.rootView = rootView;
    this.textGallery = textGallery;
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
   * 静态方法：从 LayoutInflater 创建 GalleryBinding 实例。
   *
   * @param inflater LayoutInflater 用于生成视图
   * @return GalleryBinding 实例
   */
  @NonNull
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 静态方法：从 LayoutInflater 创建 GalleryBinding 实例。
   *
   * @param inflater LayoutInflater 用于生成视图
   * @param parent ViewGroup 父组件
   * @param attachToParent 是否将生成的视图附加到父组件
   * @return GalleryBinding 实例
   */
  @NonNull
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately, so the returned
    // root is the inflated ConstraintLayout itself. attachToParent with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 静态方法：将布局 XML 文件中的视图绑定到 GalleryBinding 实例。
   *
   * @param rootView 布局 XML 文件生成的根视图
   * @return GalleryBinding 实例
   */
  @NonNull
  public static GalleryBinding bind(@NonNull View rootView) {
    // With a single required child, a plain null check replaces the labelled block. id is kept so
    // the message names the missing view.
    int id = R.id.text_gallery;
    TextView textGallery = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_gallery);
    if (textGallery == null) {
      // 若文本图库视图不存在，抛出异常

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new GalleryBinding((ConstraintLayout) rootView, textGallery);
  }
}
