package app.content

/**
 * Holds an optional disclaimer heading and description plus a nullable flag, with equality over
 * all three fields.
 */
class Disclaimer(
  val includeDisclaimer: Boolean?,
  val disclaimerHeading: String?,
  val disclaimerDescription: String?,
) {
  override fun toString(): String {
    return "Disclaimer(" +
        "disclaimerHeading=" + disclaimerHeading +
        ", " +
        "disclaimerDescription=" + disclaimerDescription +
        ", " +
        "includeDisclaimer=" + includeDisclaimer +
        ")"
  }

  override fun equals(obj: Any?): Boolean {
    if (this === obj) {
      return true
    }
    if (obj !is Disclaimer) {
      return false
    }
    val that = obj
    return disclaimerHeading == that.disclaimerHeading && disclaimerDescription == that.disclaimerDescription && this.includeDisclaimer == that.includeDisclaimer
  }

  override fun hashCode(): Int {
    // The hash folds heading, description, then includeDisclaimer, the same order equals compares
    // them in. A null flag adds 0, true adds 1231 and false adds 1237.
    var h = disclaimerHeading?.hashCode() ?: 0
    h = h * 31 + (disclaimerDescription?.hashCode() ?: 0)
    h = h * 31 + (includeDisclaimer?.hashCode() ?: 0)
    return h
  }

}
