/*
 * Shows a bottom-sheet menu in one of three layouts, chosen by flags set before the sheet is
 * shown: a list of signature files, a three-column grid of menu items, or a list of document
 * actions headed by the document's icon, name and size. Callers configure the fragment through its
 * setters, and onViewCreated reads those fields once to build the view. An item tap comes back
 * through onMenuClick or the file adapter's callback, goes to whichever listener the caller
 * registered, and then dismisses the sheet. When the view is torn down, the registered destroy
 * callback runs before the superclass call.
 */
package app.dialog

import android.app.Dialog
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garnelia.pdfviewer.R
import com.garnelia.pdfviewer.common.bean.DocumentBean
import com.garnelia.pdfviewer.common.bean.IconBean

import app.docs.ext.getInverseTextColor
import app.docs.ext.isNightMode
import app.ads4.DocumentTypeRegistry
import app.ads4.FileStorage
import app.ext.ByteFormatter
import app.filelist.SignatureMenuListAdapter
import app.iconlist.MenuAdapter
import app.ui.binding.FragmentBottomBinding
import androidx.core.content.ContextCompat as ColorResolver

class BottomMenuDialogFragment : BottomSheetDialogFragment(), MenuAdapter.OnMenuClickListener {
    private var _binding: FragmentBottomBinding? = null
    /**
     * Throws if read before onCreateView has assigned the backing field.
     */
    val binding: FragmentBottomBinding
        get() = _binding!!
    private var adapter: MenuAdapter? = null
    private var document: DocumentBean? = null
    private var documentListener: MenuAdapter.OnMenuActionListener? = null
    private var pathListener: SignatureMenuListAdapter.Callback? = null

    /**
     * These flags are read only in onViewCreated, so calling a setter after the view exists does
     * not change the menu already shown.
     */
    private var highlightSupported = false
    private var encrypted = false
    /**
     * When both modes are enabled, listMode wins because onViewCreated checks it first.
     */
    private var listMode = false
    private var gridMode = false
    private var dismissOnClick = false

    interface DestroyCallback {
        fun onDestroy()
    }

    private var destroyCallback: DestroyCallback? = null

    fun setDestroyCallback(destroyCallback: DestroyCallback) {
        this.destroyCallback = destroyCallback
    }

    fun setEncrypted(encrypted: Boolean) {
        this.encrypted = encrypted
    }

    fun enableGridMode() {
        gridMode = true
    }

    fun enableListMode() {
        listMode = true
    }

    fun setOnMenuAction(listener: MenuAdapter.OnMenuActionListener) {
        this.documentListener = listener
    }

    fun setFileSelectListener(listener: SignatureMenuListAdapter.Callback) {
        this.pathListener = listener
    }

    /**
     * The sheet is dismissed on the UI thread even when no action listener is registered.
     */
    override fun onMenuClick(documentData: IconBean) {
        if (documentListener != null) {
            documentListener!!.onMenuAction(documentData)
        }
        requireActivity().runOnUiThread { dismiss() }
    }

    fun setDocument(document: DocumentBean) {
        this.document = document
    }

    fun setHighlightSupported(highlightSupported: Boolean) {
        this.highlightSupported = highlightSupported
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBottomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Runs on every view teardown, before the superclass destroys the view.
        if (destroyCallback != null) {
            destroyCallback!!.onDestroy()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The background drawable follows the night-mode check so the sheet matches the current
        // theme.
        binding.bottomMenuContainer.setBackgroundResource(
            if (isNightMode(requireContext())) R.drawable.bottom_menu else R.drawable.bottom_menu_light
        )
        // The header starts hidden; only the document-action branch shows it, and only when a
        // document has been set.
        binding.headerContainer.visibility = View.GONE

        if (listMode) {
            val files = FileStorage.getSignatureFiles()
            // A null result leaves the list with no layout manager or adapter, so the sheet shows
            // no items.
            if (files != null) {
                binding.menuList.layoutManager = LinearLayoutManager(requireContext())
                val fileAdapter = SignatureMenuListAdapter(requireActivity(), object : SignatureMenuListAdapter.Callback {
                    override fun onPathSelected(path: String) {
                        if (pathListener != null) {
                            pathListener!!.onPathSelected(path)
                        }
                        // Choosing a path dismisses the sheet whether or not a path listener is
                        // registered.
                        requireActivity().runOnUiThread { dismiss() }
                    }
                })
                val dividerDrawable = ColorResolver.getDrawable(requireContext(), R.drawable.divider_line)!!
                val insetPx1 = ByteFormatter.dpToPx(requireContext(), 10f)
                val insetPx2 = ByteFormatter.dpToPx(requireContext(), 10f)
                // The divider is inset 10dp on the left and right so its line does not reach the
                // list edges.
                val insetDrawable = InsetDrawable(dividerDrawable, insetPx1, 0, insetPx2, 0)
                val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
                divider.setDrawable(insetDrawable)
                binding.menuList.addItemDecoration(divider)
                binding.menuList.adapter = fileAdapter
                fileAdapter.setFiles(files)
            }
        } else if (gridMode) {
            // Three columns per row; the vertical and horizontal decorations share one drawable to
            // draw the grid lines.
            binding.menuList.layoutManager = GridLayoutManager(requireContext(), 3)
            val vertical = DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
            val horizontal = DividerItemDecoration(requireActivity(), DividerItemDecoration.HORIZONTAL)
            val gridDrawable = ColorResolver.getDrawable(requireContext(), R.drawable.item_grid_divider)
            vertical.setDrawable(gridDrawable!!)
            horizontal.setDrawable(gridDrawable)
            binding.menuList.addItemDecoration(vertical)
            binding.menuList.addItemDecoration(horizontal)
            adapter = MenuAdapter(requireActivity(), this)
            adapter!!.enableGridMode()
            val gridItems = ByteFormatter.getGridMenuItems()
            // ArrayList(...) builds a new list, so the adapter gets its own copy rather than the
            // list returned by getGridMenuItems.
            val filtered = ArrayList(gridItems)
            binding.menuList.adapter = adapter
            adapter?.setItems(filtered)
        } else {
            val doc = document
            if (doc != null) {
                binding.headerContainer.visibility = View.VISIBLE
                binding.icon.setImageResource(DocumentTypeRegistry.getInstance().getIconRes(doc.fileName))
                binding.fileName.setTextColor(getInverseTextColor(context!!))
                binding.fileName.text = doc.fileName
                binding.fileSize.text = ByteFormatter.formatSize(doc.length)
                binding.fileSize.setTextColor(getInverseTextColor(context!!))
            }
            binding.menuList.layoutManager = LinearLayoutManager(requireContext())
            adapter = MenuAdapter(requireActivity(), this)
            val listItems = ByteFormatter.getListMenuItems()
            val filtered = ArrayList(listItems)
            // Drop the actions that do not apply to this document
            if (!highlightSupported) {
                // These probe instances match list entries only through IconBean.equals; if no
                // entry is equal, remove returns false and the list is unchanged.
                filtered.remove(IconBean(R.id.action_add_highlight, 0, 0, 0))
                filtered.remove(IconBean(R.id.action_remove_highlight, 0, 0, 0))
            }
            // Extract-image is removed for every document, whatever the flags.
            filtered.remove(IconBean(R.id.action_extract_image, 0, 0, 0))
            // Only one password action survives: an encrypted document keeps remove-password, and
            // an unencrypted one keeps add-password.
            if (encrypted) {
                filtered.remove(IconBean(R.id.action_add_password, 0, 0, 0))
            } else {
                filtered.remove(IconBean(R.id.action_remove_password, 0, 0, 0))
            }
            binding.menuList.adapter = adapter
            adapter?.setItems(filtered)
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        // Inflates the layout straight into the dialog and clears the parent's background, so only
        // the menu container's own drawable is visible.
        val contentView = View.inflate(requireActivity(), R.layout.fragment_bottom, null)
        dialog.setContentView(contentView)
        val parent = contentView.parent as View
        parent.setBackgroundColor(ColorResolver.getColor(requireContext(), android.R.color.transparent))
        val container: LinearLayoutCompat = contentView.findViewById(R.id.bottom_menu_container)
    }
}
