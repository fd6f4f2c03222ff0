/*
 * Builds Firebase App Indexing entries for a fixed set of raw sticker resources and sends them in
 * one update. It can also remove all indexed content. addStickers first stores the context, which
 * buildStickerKeywordsMap then uses to turn each resource into an android.resource URI paired with
 * its keyword array. Each map entry becomes one sticker indexable. A final slot holds a pack that
 * lists every sticker builder.
 */
package com.dorsazo.bbw.bbw_mobile_application.sticker

import android.content.Context
import com.dorsazo.bbw.bbw_mobile_application.R
import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.Indexable
import com.google.firebase.appindexing.builders.Indexables
import com.google.firebase.appindexing.builders.StickerBuilder

class AppIndexingUtil {

  /**
   * Set only by addStickers. While it is null, buildStickerKeywordsMap returns an empty map.
   */
  private var context: Context? = null

  fun addStickers(context: Context, firebaseAppIndex: FirebaseAppIndex?) {
    firebaseAppIndex?.let {
      this.context = context
      val m = buildStickerKeywordsMap()
      // An empty map, for example one built without resources, sends no update at all.
      if (!m.isEmpty()) {
        // One slot more than the stickers, for the pack, which is stored at index i after the
        // loop.
        val indexables = arrayOfNulls<Indexable>(m.entries.size + 1)
        val builders = arrayOfNulls<StickerBuilder>(m.entries.size)
        var i = 0
        val entrySet = m.entries
        // HashMap iteration order is unspecified, so a sticker's index does not follow the order
        // it is listed in.
        for ((key, value) in entrySet) {
          // The name comes from the visit index. For example, the third entry visited is named
          // "2.png", and its URL ends with 2.
          builders[i] = Indexables.stickerBuilder()
            .setName(String.format("%s.png", i))
            .setUrl(String.format("https://stickers.example/%s", i))
            .setImage(key)
            .setDescription("content description")
            .setIsPartOf(Indexables.stickerPackBuilder()
              .setName("Sample Sticker Pack"))
            .put("keywords", *value)
          indexables[i] = builders[i]?.build()
          i++
        }

        // The pack image comes from the bbw_stickers_pack raw resource. Without a context, this
        // whole expression is null.
        val indexable = this.context?.resources?.getResourceEntryName(R.raw.bbw_stickers_pack)
          ?.let { entryName ->
            val drawableUri = buildResourceUri(this.context?.packageName,
              entryName)

            if (drawableUri != null) {
              Indexables.stickerPackBuilder()
                .setName("Sample Sticker Pack")
                .setUrl(String.format("https://stickers.example/pack/%s", 0))
                .setImage(drawableUri)
                .setHasSticker(*builders)
                .setDescription("content description")
            } else {
              null
            }
          }
        indexables[i] = indexable?.build()
        // Every sticker and the pack go to the index in a single update call.
        it.update(*indexables)
      }
    }
  }

  private fun buildStickerKeywordsMap(): HashMap<String, Array<String>> {
    // A resource listed more than once becomes one entry, because mapOf keeps the last pair for
    // each key.
    val map = mapOf(
      R.raw.aloe to R.array.keywords_aloe,
      R.raw.bac_that_thing_up to R.array.keywords_bac_that_thing_up,
      R.raw.brb to R.array.keywords_brb,
      R.raw.be_mine to R.array.keywords_be_mine,
      R.raw.date_night to R.array.keywords_date_night,
      R.raw.i_got_it to R.array.keywords_i_got_it,
      R.raw.cheers_from_over_here to R.array.keywords_cheers_from_over_here,
      R.raw.i_got_it to R.array.keywords_i_got_it,
      R.raw.lol to R.array.keywords_lol,
      R.raw.love_it to R.array.keywords_love_it,
      R.raw.omg to R.array.keywords_omg,
      R.raw.i_appeachiate_you to R.array.keywords_i_appreciate_you,
      R.raw.nailed_it to R.array.keywords_nailed_it,
      R.raw.omg to R.array.keywords_omg,
      R.raw.omw to R.array.keywords_omw,
      R.raw.ready_to_glow to R.array.keywords_ready_to_glow,
      R.raw.rise_and_shine to R.array.keywords_rise_and_shine,
      R.raw.tropi_call_me to R.array.keywords_tropi_call_me,
      R.raw.you_are_my_sunshine to R.array.keywords_you_are_my_sunshine,
      R.raw.wash_your_hands to R.array.keywords_wash_your_hands,
      R.raw.you_bake_me_happy to R.array.keywords_you_bake_me_happy,
      R.raw.working_from_home to R.array.keywords_working_from_home,
      R.raw.you_crack_me_up to R.array.keywords_you_crack_me_up)

    val packageName = context?.packageName
    val resources = context?.resources
    val stickerKeywordsMap = HashMap<String, Array<String>>()
    resources?.let {
      for (entry in map.entries) {
        val keyRes = entry.key
        val valueRes = entry.value
        val drawableUri = buildResourceUri(packageName, resources.getResourceEntryName(keyRes))
        val keywordsList = it.getStringArray(valueRes)
        // Keyed by the resource URI, so every distinct URI gives one sticker.
        stickerKeywordsMap[drawableUri] = keywordsList
      }
    }
    return stickerKeywordsMap
  }

  private fun buildResourceUri(packageName: String?, resourceName: String): String =
    String.format("android.resource://%1\$s/raw/%2\$s", packageName, resourceName)

  companion object {
    fun removeStickers(instance: FirebaseAppIndex?) {
      // A null instance does nothing. Otherwise all content this app has indexed is removed.
      instance?.removeAll()
    }
  }
}
