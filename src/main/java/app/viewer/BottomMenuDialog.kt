/*
 * A bottom sheet that lists the shared menu icons. A tap is passed to the listener given through
 * setClickListener, and then the sheet closes. The view binding is created in onCreateView, and
 * the container background follows night mode. If no listener has been set by the time of a tap,
 * the tap is dropped without error.
 */
package app.viewer

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.docs.ext.isNightMode
import app.iconlist.MenuAdapter
import app.ui.office.BottomMenuBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garnelia.pdfviewer.common.bean.IconBean
import com.garnelia.pdfviewer.office.R

class BottomMenuDialog() : BottomSheetDialogFragment(), MenuAdapter.OnMenuClickListener {

    private var _binding: BottomMenuBinding? = null
    /**
     * Valid only after onCreateView has set the backing field; reading it before that throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var listener: MenuAdapter.OnMenuActionListener? = null
    private var adapter: MenuAdapter? = null
    private var displayMode: Int = 2

    fun setClickListener(clickListener: MenuAdapter.OnMenuActionListener) {
        listener = clickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ll = binding.bottomMenuContainer
        ll.setBackgroundResource(if (isNightMode(requireContext())) R.drawable.bottom_menu else R.drawable.bottom_menu_light)

        // RecyclerView setup
        binding.menuList.layoutManager = LinearLayoutManager(requireContext())
        adapter = MenuAdapter(requireActivity(), this)
        // A new ArrayList copy goes to the adapter, not the shared top-level list itself.
        val sortedList = ArrayList(icons)
        binding.menuList.adapter = adapter
        adapter?.setItems(sortedList)
    }

    fun setDisplayMode(mode: Int) {
        displayMode = mode
    }

    override fun onMenuClick(documentData: IconBean) {
        listener?.onMenuAction(documentData)
        // requireActivity throws once the fragment is detached. runOnUiThread runs the dismiss at
        // once if the tap is already on the UI thread.
        requireActivity().runOnUiThread { dismiss() }
    }

    /**
     * A separate layout becomes the dialog content. Its parent, the sheet frame, is made
     * transparent so that only the content's own background shows.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        val view = View.inflate(requireActivity(), R.layout.fragment_bottom, null)
        dialog.setContentView(view)
        val parent = view.parent as View
        parent.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )

        val bottomContainer =
            view.findViewById<LinearLayoutCompat>(R.id.bottom_menu_container)
    }
}
