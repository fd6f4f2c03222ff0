/*
 * Parcelable page of search results with the total record count, this page's items and a
 * more-pages flag; @Parcelize generates the Parcel code.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.torrebex.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BondSearchResponse (

	@SerializedName("totalRecords") var totalRecords : Int?					= null,
	@SerializedName("data") 		var data 		 : List<DataItem>?		= null,
	@SerializedName("hasMore") 		var hasMore 	 : Boolean?				= null

) : Parcelable
