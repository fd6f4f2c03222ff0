package app.search

/** The shop's search, as the root holds it: the signed-in shopper's id, which its searches are personalised for. */
class SearchRepository {
    var userId: String = ""
        private set

    fun updateUserId(userId: String) {
        this.userId = userId
    }
}
