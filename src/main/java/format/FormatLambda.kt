package format

/**
 * The string kinds 22 and up of [app.di2.ServiceDefinitions2], which hands them here: the catalog's
 * two-argument formatters (app name and version, the account-cancelled notice with its date and
 * deadline, a date and time). Each kind casts both arguments to String.
 */
class FormatLambda(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        return when (kind) {
            22 -> {
                val appName = p1 as String
                val appVersion = p2 as String
                "$appName $appVersion"
            }

            25 -> {
                val formattedDate = p1 as String
                val appTime = p2 as String
                "$formattedDate at $appTime ET"
            }

            27 -> {
                val appName = p1 as String
                val version = p2 as String
                "$appName $version [Spanish]"
            }

            24 -> {
                val formattedDate = p1 as String
                val appTime = p2 as String
                "Looks like you cancelled your account on $formattedDate. Don’t worry, you have until $appTime to reactivate your account without losing your Rewards progress. Simply contact our <customer_care><b>Customer Care Center</b></customer_care> for assistance. We’d love to have you back!"
            }

            23 -> {
                val formattedDate = p1 as String
                val appTime = p2 as String
                "It looks like you cancelled your account on $formattedDate. Don’t worry, you have until $appTime to reactivate your account without losing your Rewards progress. Simply <customer_care><b>contact Customer Care</b></customer_care> for assistance. We’d love to have you back!"
            }

            26 -> {
                val formattedDate = p1 as String
                val appTime = p2 as String
                "It looks like you cancelled your account on $formattedDate. Don’t worry, you have until $appTime to reactivate your account without losing your Rewards progress. Simply <customer_care><b>contact Customer Care</b></customer_care> for assistance. We’d love to have you back! [Spanish]"
            }

            28 -> {
                val formattedDate = p1 as String
                val appTime = p2 as String
                "Looks like you cancelled your account on $formattedDate. Don’t worry, you have until $appTime to reactivate your account without losing your Rewards progress. Simply contact our Customer Care Center for assistance. We’d love to have you back! [Spanish]"
            }

            else -> {
                // Any kind not listed above lands here, so an unknown kind silently yields this
                // date string if both arguments are strings.
                val formattedDate = p1 as String
                val appTime = p2 as String
                "$formattedDate at $appTime ET [Spanish]"
            }
        }
    }
}
