/*
 * Shows one column, built lazily on first display: lazyInit reads the Column that create stored in
 * the arguments. A column without children gets one content fragment in the container. A column
 * with children gets a tab bar and pager holding one content fragment per child. Every content
 * fragment comes from generateTypeFragment, using the jump type, id, url and title. If the column
 * argument is missing, the empty state is shown, and back presses go to the child fragments.
 */
package com.welmenia.media.news.ui.main

import android.view.View
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.FragmentUtils
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.applyAlpha
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentChildrenColumnBinding
import com.welmenia.media.news.databinding.NewsFragmentChildrenColumnViewstubBinding
import com.welmenia.media.news.ui.generateTypeFragment
import com.welmenia.media.style.model.Column
import com.welmenia.media.theme.SkinTheme

class ChildrenColumnFragment : BaseLazyFragment(R.layout.news_fragment_children_column) {

    private val binding by viewBinding<NewsFragmentChildrenColumnBinding>()

    private var mChildrenColumnView: View? = null

    override fun lazyInit() {
        // Null when the fragment was built without the create bundle, which leads to the
        // empty-state branch below.
        val column = arguments?.getParcelable<Column>(KEY_COLUMN)
        if (column != null) {
            binding.stateLayout.showContent()
            if (column.children.isNullOrEmpty()) {
                FragmentUtils.replace(
                    childFragmentManager,
                    generateTypeFragment(
                        column.jumpContentType,
                        column.jumpId,
                        column.jumpUrl,
                        column.title
                    ),
                    R.id.container
                )
            } else {
                // The children branch shows only the inflated tab pager, so the single-page
                // container is hidden.
                binding.container.visibility = View.GONE
                // The children tab layout lives in a view stub and is inflated only once
                if (mChildrenColumnView == null) {
                    mChildrenColumnView = binding.viewStub.inflate()
                }
                // Makes the inflated tab view visible again even when it was inflated earlier.
                mChildrenColumnView?.visibility = View.VISIBLE
                mChildrenColumnView?.let { view ->
                    val childrenBinding = NewsFragmentChildrenColumnViewstubBinding.bind(view)
                    // The indicator uses the primary colour at 0.08 alpha as a faint highlight,
                    // while the selected tab text uses the full primary colour.
                    childrenBinding.tabLayoutContainer.tabLayout.setIndicatorColor(
                        applyAlpha(
                            SkinTheme.colorPrimary(),
                            0.08f
                        )
                    )
                    childrenBinding.tabLayoutContainer.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
                    // Children are non-empty in this branch, so the limit equals the page count;
                    // with 3 children it is 3, which keeps every page alive.
                    childrenBinding.viewPager.offscreenPageLimit = column.children?.size ?: -1
                    // Titles and fragments are mapped from the same list in the same order, so tab
                    // i always matches page i.
                    childrenBinding.tabLayoutContainer.tabLayout.setViewPager(
                        childrenBinding.viewPager,
                        (column.children ?: emptyList()).map { it.title }.toTypedArray(),
                        this,
                        (column.children ?: emptyList()).map {
                            generateTypeFragment(
                                it.jumpContentType,
                                it.jumpId,
                                it.jumpUrl,
                                it.title
                            )
                        })
                }
            }
        } else {
            binding.stateLayout.showEmpty()
        }
    }

    override fun init() = Unit

    /**
     * Returns whatever dispatchBackPress reports for the child fragments, letting the host tell
     * whether a child handled the press.
     */
    override fun onBackClick() = FragmentUtils.dispatchBackPress(childFragmentManager)

    companion object {
        private const val KEY_COLUMN = "column"

        // Stores the column under KEY_COLUMN, the key lazyInit reads back.
        fun create(column: Column) =
            ChildrenColumnFragment().apply {
                arguments = bundleOf(KEY_COLUMN to column)
            }
    }
}
