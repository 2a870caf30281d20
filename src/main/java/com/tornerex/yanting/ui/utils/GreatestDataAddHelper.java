/*
 * Keeps one GreatestAdapter for a list that has one item per section at the top, followed by a
 * paged 24-hour list. The first time a section setter runs, it inserts its item at the index
 * getUpInsertPos picks; after that it refreshes the item in place, both through addOrRefresh.
 * After an insert, freshOtherPos shifts the recorded indices of the sections that follow and
 * recomputes upPos, the boundary where the 24-hour rows begin. addOrSet24Datass and remove24data
 * work from that boundary, and cleanGreatestdata works on the whole list. The public methods that
 * change the list take syncObj, and the adapter is created by getAdapter, a section setter or
 * addOrSet24Datass, whichever runs first.
 */
package com.tornerex.yanting.ui.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jiongbull.jlog.JLog;
import com.tornerex.yanting.base.BaseFragment;
import com.tornerex.yanting.ui.adapter.GreatestAdapter;
import com.tornerex.yanting.ui.adapter.holder.HomeLiveHolder;
import com.tornerex.yanting.ui.util.IListShowData;

import java.util.ArrayList;
import java.util.List;

public class GreatestDataAddHelper {
    private GreatestAdapter adapter;
    private BaseFragment fragment;
    private HomeLiveHolder.OnLivePlayingListener playingListener;
    /**
     * Boundary between the section rows and the 24-hour rows, left by freshOtherPos just past the
     * last section it reached. The value -1 means no boundary is recorded; new sections then go to
     * index 0, and cached 24-hour data goes to setDatass.
     */
    private int upPos;
    private int bannerPos = -1;//插入bannerPos
    private int expressPos = -1;//插入express位置
    private int livePos = -1;//插入live位置
    /**
     * Adapter index of the item placed by setPopularData, or -1 while it is not in the list. Each
     * index field here follows this rule, and the setters test it to tell a first insertion from a
     * refresh.
     */
    private int posularPos = -1;
    private int spcialPos = -1;
    private int news_1 = -1;
    private int news_2 = -1;
    private int news_3 = -1;
    private int anchorPos = -1;
    private int entryPos = -1;
    /**
     * Lock held by the public methods so that the adapter and all index fields change together.
     * addOrRefresh and freshOtherPos also synchronize on the helper itself, nested inside this
     * lock.
     */
    private Object syncObj = new Object();

    /**
     * A new adapter returns every index to -1, because indices recorded against the old list do
     * not apply to the new one.
     */
    private void initAdapter(Context context, List<IListShowData> data, BaseFragment fragment, HomeLiveHolder.OnLivePlayingListener playingListener) {
        adapter = new GreatestAdapter(context, data, fragment, playingListener);
        bannerPos = -1;
        expressPos = -1;
        livePos = -1;
        posularPos = -1;
        spcialPos = -1;
        news_1 = -1;
        news_2 = -1;
        news_3 = -1;
        anchorPos = -1;
        entryPos = -1;
        upPos = -1;
    }


    /**
     * Same as the overload above, but it takes a list of any IListShowData subtype, as
     * addOrSet24Datass passes.
     */
    private void initsAdapter(Context context, List<? extends IListShowData> data, BaseFragment fragment, HomeLiveHolder.OnLivePlayingListener playingListener) {
        adapter = new GreatestAdapter(context, data, fragment, playingListener);
        bannerPos = -1;
        expressPos = -1;
        livePos = -1;
        posularPos = -1;
        spcialPos = -1;
        news_1 = -1;
        news_2 = -1;
        news_3 = -1;
        anchorPos = -1;
        entryPos = -1;
        upPos = -1;
    }


    /**
     * Builds a one-item list around listData, which is why addOrRefresh reports index 0 after
     * calling this.
     */
    private void initAdapter(@NonNull IListShowData listData, Context context, BaseFragment
            fragment, HomeLiveHolder.OnLivePlayingListener playingListener) {
        List<IListShowData> datas = new ArrayList<>();
        datas.add(listData);
        adapter = new GreatestAdapter(context, datas, fragment, playingListener);
        bannerPos = -1;
        expressPos = -1;
        livePos = -1;
        posularPos = -1;
        spcialPos = -1;
        news_1 = -1;
        news_2 = -1;
        news_3 = -1;
        anchorPos = -1;
        entryPos = -1;
        upPos = -1;
    }


    /**
     * fragment and playingListener are stored before the null check so that adapters created later
     * by the setters or addOrSet24Datass receive them. If one of those ran first, the existing
     * adapter keeps the values it was built with and is returned unchanged.
     */
    public GreatestAdapter getAdapter(Context context, BaseFragment fragment, HomeLiveHolder.OnLivePlayingListener playingListener) {
        this.fragment = fragment;
        this.playingListener = playingListener;
        synchronized (syncObj) {
            if (adapter == null) {
                initAdapter(context, null, fragment, this.playingListener);
            }
        }
        return adapter;

    }


    public void setBannerData(Context context, IListShowData listData) {
        if (listData == null) {
            return;
        }
        synchronized (syncObj) {
            boolean isAdd = bannerPos == -1;
            // Mode 0 always inserts at index 0. On first insertion, freshOtherPos(1, ...) then
            // moves express and each later present section down and recomputes upPos.
            bannerPos = addOrRefresh(context, 0, bannerPos, listData);
            if (isAdd) {
                freshOtherPos(1, bannerPos, 1);
            }
        }

    }

    public void setExpressData(Context context, IListShowData listData) {
        if (listData == null) {
            return;
        }
        synchronized (syncObj) {
            boolean isAdd = expressPos == -1;
            // Express takes the default branch of getUpInsertPos: index 1, capped at upPos. For
            // example, with only a banner at 0 and upPos 1, express lands at 1.
            expressPos = addOrRefresh(context, 1, expressPos, listData);
            if (isAdd) {
                freshOtherPos(2, expressPos, 1);
            }
        }
    }

    public void setLiveData(Context context, IListShowData listData) {
        if (listData == null) {
            return;
        }
        synchronized (syncObj) {
            // Only a newly placed item moves upPos and the other positions: a refresh adds no row,
            // and a negative result means the item was neither placed nor refreshed.
            boolean isAdd = livePos == -1;
            livePos = addOrRefresh(context, 2, livePos, listData);
            if (isAdd && livePos >= 0) {
                upPos = livePos;
                freshOtherPos(3, livePos, 1);
            }
        }
    }


    public void setPopularData(Context context, IListShowData listData) {
        if (listData == null) {
            return;
        }
        synchronized (syncObj) {
            boolean isAdd = posularPos == -1;
            // Popular lands at news_3's index, which pushes news_3 down, or at index 4 when news_3
            // is absent.
            posularPos = addOrRefresh(context, 3, posularPos, listData);
            if (isAdd && posularPos >= 0) {
                upPos = posularPos;
                freshOtherPos(4, posularPos, 1);
            }
        }
    }


    public void setSpecialData(Context context, IListShowData listData) {
        if (listData == null) {
            return;
        }
        synchronized (syncObj) {
            boolean isAdd = spcialPos == -1;
            // Special takes the default branch: index 11, or upPos when upPos is 11 or less. Its
            // freshOtherPos case only raises upPos.
            spcialPos = addOrRefresh(context, 11, spcialPos, listData);
            if (isAdd && spcialPos >= 0) {
                upPos = spcialPos;
                freshOtherPos(12, spcialPos, 1);
            }
        }
    }


    public void addTop24DataTopOne(Context context, IListShowData listData) {
        if (listData == null) {
            return;
        }
        synchronized (syncObj) {
            boolean isAdd = news_1 == -1;
            // news_1 also takes the default branch, index 8 capped at upPos, and its freshOtherPos
            // case only moves upPos.
            news_1 = addOrRefresh(context, 8, news_1, listData);
            if (isAdd && news_1 >= 0) {
                upPos = news_1;
                freshOtherPos(9, news_1, 1);
            }
        }
    }

    public void addTop24DataTopTwo(Context context, IListShowData listData) {
        if (listData == null) {
            return;
        }
        synchronized (syncObj) {
            boolean isAdd = news_2 == -1;
            // news_2 lands at posularPos, which pushes that section down, or at index 3 when it is
            // absent.
            news_2 = addOrRefresh(context, 9, news_2, listData);
            if (isAdd && news_2 >= 0) {
                upPos = news_2;
                freshOtherPos(10, news_2, 1);
            }
        }
    }

    public void addTop24DataTopThree(Context context, IListShowData listData) {
        if (listData == null) {
            return;
        }
        synchronized (syncObj) {
            boolean isAdd = news_3 == -1;
            // news_3 lands at anchorPos, which pushes the anchor down, or at index 5 when the
            // anchor is absent.
            news_3 = addOrRefresh(context, 10, news_3, listData);
            if (isAdd && news_3 >= 0) {
                upPos = news_3;
                freshOtherPos(11, news_3, 1);
            }
        }
    }


    public void setAnchorData(Context context, IListShowData listData) {
        if (listData == null) {
            return;
        }
        synchronized (syncObj) {
            boolean isAdd = anchorPos == -1;
            // Example: with upPos 3, getUpInsertPos(12) returns 3. If addData reports 3, the
            // anchor sits at 3, upPos is set to 3, and freshOtherPos(13, ...) raises it to 4.
            anchorPos = addOrRefresh(context, 12, anchorPos, listData);
            if (isAdd && anchorPos >= 0) {
                upPos = anchorPos;
                freshOtherPos(13, anchorPos, 1);
            }
        }
    }


    public void setEntryData(Context context, IListShowData listData) {
        if (listData == null) {
            return;
        }
        synchronized (syncObj) {
            boolean isAdd = entryPos == -1;
            // Entry lands at livePos, which pushes live down, or at index 1 when live is absent.
            entryPos = addOrRefresh(context, 13, entryPos, listData);
            if (isAdd && entryPos >= 0) {
                upPos = entryPos;
                freshOtherPos(14, entryPos, 1);
            }

        }
    }


    /**
     * Routes by section number: 1 banner, 2 express, 3 live, 4 popular, 9 to 11 news_1 to news_3,
     * 12 special, 13 anchor, 14 entry. removeUpItem and freshOtherPos use the same numbers, and
     * each setter passes its number minus one to addOrRefresh. Any other mode is only logged.
     */
    public void setUpDatas(Context context, IListShowData datas, int mode) {
        JLog.e("setUpDatas---mode-", "--mode=" + mode);
        switch (mode) {
            case 1:
                setBannerData(context, datas);
                break;
            case 2:
                setExpressData(context, datas);
                break;
            case 3:
                setLiveData(context, datas);
                break;
            case 4:
                setPopularData(context, datas);
                break;
            case 9:
                addTop24DataTopOne(context, datas);
                break;
            case 10:
                addTop24DataTopTwo(context, datas);
                break;
            case 11:
                addTop24DataTopThree(context, datas);
                break;
            case 12:
                setSpecialData(context, datas);
                break;
            case 13:
                setAnchorData(context, datas);
                break;
            case 14:
                setEntryData(context, datas);
                break;
        }
    }


    /**
     * 添加或者设置24 小时列表
     *
     * @param datas
     * @param isCache
     */
    public void addOrSet24Datass(Context context, List<? extends IListShowData> datas, boolean
            isCache) {
        // A null or empty list changes nothing, so an empty page or cache cannot clear the 24-hour
        // rows.
        if (datas == null || datas.size() == 0) {
            return;
        }
        JLog.e("poss banner= " + bannerPos + "  express=" + expressPos + "  live=" + livePos
                + "  popular=" + posularPos + "\n up=" + upPos);
        synchronized (syncObj) {
            if (adapter == null) {
                // With no adapter yet, this list becomes the whole adapter and every index is
                // reset, so sections added later start at index 0.
                initsAdapter(context, datas, fragment, playingListener);
            } else if (isCache) {
                // Cached data goes to resetDatasFroms starting at upPos when a boundary is
                // recorded, and to setDatass when none is.
                if (upPos < 0) {
                    adapter.setDatass(datas);
                } else {
                    adapter.resetDatasFroms(upPos, datas, true);
                }
            } else {
                // A non-cached page is appended, and notifyItemChanged then rebinds the row that
                // was last before the append. The rebind is skipped when the list was empty, since
                // no such row exists.
                int datascout = adapter.getItemCount();
                adapter.addDatass(datas);
                if (datascout > 0) {
                    adapter.notifyItemChanged(datascout - 1);
                }
            }
        }

    }

    /**
     * 移除upPos之后的24小时数据
     */
    public void remove24data() {
        synchronized (syncObj) {
            if (adapter == null || adapter.getItemCount() == 0) {
                return;
            }
            // Nothing is removed when upPos is already the last index. With no boundary, every row
            // is cleaned; otherwise rows from upPos + 1 onward go. For example, upPos 3 with 10
            // rows removes indices 4 to 9.
            if (upPos < 0 || upPos != adapter.getItemCount() - 1) {
                if (upPos < 0) {
                    adapter.clean();
                } else {
                    adapter.removeFrom(upPos + 1);
                }
            }
        }
    }


    /**
     * 从头移除全部数据
     */
    public void cleanGreatestdata() {
        synchronized (syncObj) {
            if (adapter == null || adapter.getItemCount() == 0) {
                return;
            }
            // This clears from index 0, including section rows, and every recorded position with them.
            adapter.removeFrom(0);
            bannerPos = expressPos = livePos = posularPos = spcialPos = -1;
            news_1 = news_2 = news_3 = anchorPos = entryPos = upPos = -1;
        }
    }


    /**
     * 获取插入位置
     */
    private int getUpInsertPos(int mode) {
        // mode is the setter's section number minus one. The banner's 0 always maps to index 0,
        // and while no boundary is recorded every other section also goes to 0.
        if (mode == 0) {
            return mode;
        }
        if (upPos == -1) {
            return 0;
        }
        int poss = mode;
        // Switching on mode + 1 gives the section numbers of setUpDatas. Live (3), popular (4),
        // news_2 (10), news_3 (11) and entry (14) each take the index of the section that follows
        // them, so they are inserted before it, and use a fixed index when that section is absent.
        // For example, live with news_2 at 2 returns 2, and if addData reports 2, freshOtherPos
        // then moves news_2 to 3.
        switch (mode + 1) {
            case 1:
                //入口数据
                if (entryPos >= 0) {
                    return entryPos;
                }
                poss = 0;
                break;
            case 3:
                if (news_2 >= 0) {
                    return news_2;
                }
                poss = 2;
                break;
            case 4:
                if (news_3 >= 0) {
                    return news_3;
                }
                poss = 4;
                break;
            case 10:
                if (posularPos >= 0) {
                    return posularPos;
                }
                poss = 3;
                break;

            case 11:
                if (anchorPos >= 0) {
                    return anchorPos;
                }
                poss = 5;
                break;
            case 14:
                if (livePos >= 0) {
                    return livePos;
                }
                poss = 1;
                break;
            default:
                //默认不超过upPos
                if (mode >= upPos) {
                    poss = upPos;
                }
                break;
        }
        return poss;
    }


    /**
     * @param mode     类型
     * @param pos      原有位置
     * @param listData 数据
     */
    private synchronized int addOrRefresh(Context context, int mode, int pos, @NonNull
            IListShowData listData) {
        // The caller already holds syncObj. A pos of -1 means the section is absent and gets
        // inserted; any other pos is refreshed in place.
        int newPoss = pos;
        if (mode == -1) {
            return newPoss;
        }
        if (adapter == null) {
            // With no adapter, the item becomes the only row, so 0 is returned. initAdapter resets
            // all indices, but the caller then stores this 0 in its own field.
            initAdapter(listData, context, fragment, playingListener);
            return 0;
        }
        if (pos == -1) {
            // The index addData reports is stored as the section's index, negative values
            // included. Most setters shift other indices only when it is 0 or more.
            newPoss = adapter.addData(listData, getUpInsertPos(mode));
        } else {
            //数据设置成功，返回影响新的位置
            int type = adapter.setDataInPos(listData, pos, false);
            if (type >= 0) {
                newPoss = type;
            }
        }
        return newPoss;
    }


    /**
     * 移除该内容数据，
     *
     * @param mode 类型
     */
    public void removeUpItem(int mode) {
        synchronized (syncObj) {
            // Modes above 14 (entry) are rejected here.
            if (adapter == null || mode < 0 || mode > 14) {
                return;
            }
            // The removed section's position is cleared as it is read (the anchor's in freshOtherPos's
            // tail): freshOtherPos clears it only from the next section's block, when that one is present.
            int currentPos = -1;
            switch (mode) {
                case 1:
                    currentPos = bannerPos;
                    bannerPos = -1;
                    break;
                case 2:
                    currentPos = expressPos;
                    expressPos = -1;
                    break;
                case 3:
                    currentPos = livePos;
                    livePos = -1;
                    break;
                case 4:
                    currentPos = posularPos;
                    posularPos = -1;
                    break;
                case 9:
                    currentPos = news_1;
                    news_1 = -1;
                    break;
                case 10:
                    currentPos = news_2;
                    news_2 = -1;
                    break;
                case 11:
                    currentPos = news_3;
                    news_3 = -1;
                    break;
                case 12:
                    currentPos = spcialPos;
                    spcialPos = -1;
                    break;
                case 13:
                    currentPos = anchorPos;
                    break;
                case 14:
                    currentPos = entryPos;
                    entryPos = -1;
                    break;
            }
            // For a mode with no case above (0 or 5 to 8), currentPos stays -1 and still goes to
            // removeByPostion. freshOtherPos runs only when it reports a removal.
            boolean isHaveRemove = adapter.removeByPostion(currentPos);
            if (isHaveRemove) {
                freshOtherPos(mode, currentPos, -1);
            }
        }
    }

    /**
     * 刷新该其它POS 位置
     *
     * @param mode  类型
     * @param pos   位置
     * @param order 大于0为添加，否则为移除；移除时依次记录上一项的位置
     */
    private synchronized void freshOtherPos(int mode, int pos, int order) {
        // The cases fall through on purpose, walking the sections in list order. For an add, each
        // later section whose index is at or before pos moves down by 1, and pos follows it. For a
        // remove, each later section moves up by 1, and the previous one takes the value carried
        // in order. News 1 and special, placed last like the anchor, only move upPos.
        final boolean isAddOrder = order > 0;
        switch (mode) {
            case 1:
                if (expressPos >= 0) {
                    if (isAddOrder) {
                        // Example: a banner added at 0 while express sits at 0 moves express to 1
                        // and sets pos to 1, so entry is then compared with 1.
                        if (expressPos <= pos) {
                            expressPos++;
                        }
                    } else {
                        // On removal, each present later section moves up by 1 with no index test.
                        expressPos--;
                        bannerPos = order;
                        order = expressPos;
                    }
                    pos = expressPos;
                }
            case 2:
                if (entryPos >= 0) {
                    if (isAddOrder) {//添加
                        if (entryPos <= pos) {
                            entryPos++;
                        }
                    } else {//移除
                        entryPos--;
                        expressPos = order;
                        order = entryPos;
                    }
                    pos = entryPos;
                }
            case 14:
                if (livePos >= 0) {
                    if (isAddOrder) {
                        if (livePos <= pos) {
                            livePos++;
                        }
                    } else {
                        livePos--;
                        entryPos = order;
                        order = livePos;
                    }
                    pos = livePos;
                }
            case 3:
                if (news_2 >= 0) {
                    if (isAddOrder) {
                        if (news_2 <= pos) {
                            news_2++;
                        }
                    } else {
                        news_2--;
                        livePos = order;
                        order = news_2;
                    }
                    pos = news_2;
                }
            case 10:
                if (posularPos >= 0) {
                    if (isAddOrder) {
                        if (posularPos <= pos) {
                            posularPos++;
                        }
                    } else {
                        posularPos--;
                        news_2 = order;
                        order = posularPos;
                    }
                    pos = posularPos;
                }
            case 4:
                if (news_3 >= 0) {
                    if (isAddOrder) {
                        if (news_3 <= pos) {
                            news_3++;
                        }
                    } else {
                        news_3--;
                        posularPos = order;
                        order = news_3;
                    }
                    pos = news_3;
                }
            case 11:
                if (anchorPos >= 0) {
                    if (isAddOrder) {
                        if (anchorPos <= pos) {
                            anchorPos++;
                        }
                    } else {
                        anchorPos--;
                        news_3 = order;
                        order = anchorPos;
                    }
                    pos = anchorPos;
                }
                // upPos takes the index of the last present section reached, or the passed pos if
                // no section follows. For an add, the block below then adds 1; for example, live
                // added alone at 0 leaves upPos at 1.
                upPos = pos;
            case 9:
            case 12:
            case 13:
                // The removal path clears anchorPos when the anchor is the one removed and lowers
                // upPos by 1; the add path raises upPos by 1.
                if (!isAddOrder) {
                    if (mode == 13) {
                        anchorPos = -1;
                    }
                    upPos--;
                } else {
                    upPos++;
                }
                break;
            default:
                break;
        }

        JLog.e("poss af banner= " + bannerPos + "  express=" + expressPos + "  live=" + livePos
                + "  popular=" + posularPos + "\n up=" + upPos + "  mode=" + mode);
    }


    /**
     * 是否有数据
     */
    public boolean hasDatas() {
        // Returns false both before any adapter exists and while the adapter is empty.
        return adapter != null && adapter.getItemCount() > 0 ? true : false;
    }


    public void onDestory() {
    }
}
