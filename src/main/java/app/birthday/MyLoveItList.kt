/*
 * A data class holding one title string; equality, hashing and copy are based on that title.
 */
package app.birthday

data class MyLoveItList(val title: String) : com.bumptech.glide.e_2()
