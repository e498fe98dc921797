/*
 * Inflates the notifications screen through its view binding, then observes the ViewModel's text
 * LiveData with the view's lifecycle owner and copies each emitted value into the TextView.
 * onDestroyView drops the binding so the destroyed view hierarchy is not held by the fragment.
 */
package app.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.NotificationsBinding

class NotificationsFragment : Fragment() {

    /**
     * Holds the binding only while a view exists; it is set in onCreateView and cleared in
     * onDestroyView.
     */
    private var _binding: NotificationsBinding? = null

    // 仅在 onCreateView 与 onDestroyView 之间有效
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, // 布局的父视图
        savedInstanceState: Bundle? // 保存的状态
    ): View { // 返回View

        // Scoping the provider to the fragment returns the same ViewModel across view recreations,
        // so the text survives.
        val notificationsViewModel = ViewModelProvider(this)[NotificationsViewModel::class.java] // 获取ViewModel

        _binding = NotificationsBinding.inflate(inflater, container, false) // 加载布局
        val root: ConstraintLayout = binding.root  // 获取根视图

        // 获取TextView
        val textView: TextView = binding.textNotifications
        // Using viewLifecycleOwner stops delivery once the view is destroyed, so the callback
        // never writes into a released TextView.
        notificationsViewModel.text.observe(viewLifecycleOwner) {
            textView.text = it // 设置文本
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView() // 销毁视图
        // After this, the binding getter throws until the next onCreateView.
        _binding = null
    }
}
