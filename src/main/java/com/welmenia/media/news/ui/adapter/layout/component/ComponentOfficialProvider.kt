/*
 * Binds a person-news component: a ViewPager with one page per person, each page a vertical list
 * of that person's news, tied to a sliding tab strip of their titles. A header above the pager
 * shows the selected person. Paging calls showPerson for the new page, and the first person is
 * shown on bind. Everything is rebuilt on each bind, since a recycled row may still carry the
 * previous component's pager, listeners and header.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.ui.activity.LeaderProfileActivity
import com.welmenia.media.news.ui.adapter.layout.OfficialNewsAdapter
import com.welmenia.media.provider.news.startOfficialMore
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem12Binding
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.theme.SkinTheme

/**
 * 政声：每位人物一个标签页，上方是所选人物的头像、姓名、职务与简介（点头像看人物简介），下方是其相关新闻；
 * 不止一页时“更多”分页列出全部
 */
class ComponentOfficialProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String?,
    private val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = AppCommonItem12Binding.bind(helper.itemView)
        val people = item.propValue.dataList.orEmpty()
        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = people.size
            override fun getPageTitle(position: Int) = people[position].title
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            // Each page is a new RecyclerView added to the container and returned as its own key.
            // That is why isViewFromObject compares by identity and destroyItem removes that same
            // object.
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                RecyclerView(container.context).apply {
                    layoutManager = LinearLayoutManager(container.context)
                    adapter = OfficialNewsAdapter(columnId, columnName).apply { setList(people[position].newsList) }
                    container.addView(this)
                }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        binding.tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
        binding.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
        // Listeners from an earlier bind of this row are dropped before the tab strip is attached
        // and the new listener is added, so an old listener cannot call showPerson with a previous
        // people list.
        binding.viewPager.clearOnPageChangeListeners()
        binding.tabLayout.setViewPager(binding.viewPager, people.map { it.title.orEmpty() }.toTypedArray())
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showPerson(binding, people[position])
        })
        // With no people, the header is left as it was.
        people.firstOrNull()?.let { showPerson(binding, it) }
        // More shows only when totalPage parses to a number above 1: "3" shows it, while "1", null
        // or non-numeric text hide it.
        binding.more.visibility = if ((item.propValue.totalPage?.toIntOrNull() ?: 1) > 1) View.VISIBLE else View.GONE
        binding.more.throttleClick {
            // The more page receives nodeComponentId as jumpId and listTitle as jumpTitle, along
            // with the node and the column.
            startOfficialMore {
                withString("nodeId", item.nodeId)
                withString("jumpId", item.nodeComponentId)
                withString("jumpTitle", item.propValue.listTitle)
                withString("columnId", columnId)
                withString("columnName", columnName)
            }
        }
    }

    private fun showPerson(binding: AppCommonItem12Binding, person: DataListModel) {
        imageLoaderOf().loadImage(binding.ivAvatar, person.minImageUrl, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
        binding.tvName.text = person.title
        binding.tvPosition.text = person.labelTitle
        binding.tvIntroduce.setContent(person.intro.orEmpty())
        // The avatar's click is set again for each person shown, so it opens the profile of
        // whoever is currently in the header.
        binding.ivAvatar.throttleClick { LeaderProfileActivity.start(person.title, person.labelTitle, person.minImageUrl, person.intro) }
    }
}
