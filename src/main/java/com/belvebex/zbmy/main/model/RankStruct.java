/*
 * Pairs a separate RankItemStruct, myRankStruct, with the list of ranking rows; unlike
 * RankItemStruct it does not implement Serializable, so Java serialization cannot write it
 * directly.
 */
package com.belvebex.zbmy.main.model;

import java.util.ArrayList;

public class RankStruct {

	/**
	 * 排行榜栏目的数据结构
	 */

	public RankItemStruct myRankStruct;

	public ArrayList<RankItemStruct> rankList;

		public RankItemStruct getMyRankStruct() {
			return myRankStruct;
		}

		public void setMyRankStruct(RankItemStruct myRankStruct) {
			this.myRankStruct = myRankStruct;
		}

		public ArrayList<RankItemStruct> getRankList() {
			return rankList;
		}

		public void setRankList(ArrayList<RankItemStruct> rankList) {
			this.rankList = rankList;
		}

}
