/*
 * Checks the flavor string against qa, proof and prod; since that string is fixed as "PROD", only
 * isProd returns true.
 */
package app.build

class BuildFlavor {

    fun isQa() =
        when ("PROD".lowercase()) {
            "qa" -> true
            else -> false
        }

    fun isProof() =
        when ("PROD".lowercase()) {
            "proof" -> true
            else -> false
        }

    fun isProd(): Boolean =
        when ("PROD".lowercase()) {
            "prod" -> true
            else -> false
        }

    /**
     * QA is tested before proof, and prod builds get null, meaning no label.
     */
    fun getBuildLabel(): String? {
        return when {
            isQa() -> "TEST"
            isProof() -> "PROOF"
            else -> null
        }
    }
}
