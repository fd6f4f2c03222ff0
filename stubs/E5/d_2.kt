// Stand-in for the Adobe SDK's nested-condition reader: parses each JSON object of a rule's
// "conditions" with the app's rules parser and the same extension API.
package E5

import app.util.RuleParser
import com.adobe.marketing.mobile.r_2
import org.json.JSONObject

class d_2(private val extensionApi: r_2, private val kind: Int) : (Any?) -> f_2 {
    override fun invoke(item: Any?): f_2 = with(RuleParser) { (item as JSONObject).parseRule(extensionApi) }
}
