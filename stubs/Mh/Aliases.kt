// The personalization SDK's client, credentials and account under their coded names (plain stand-ins in net.fendalix).
package Mh

typealias c_2 = net.fendalix.ReportSession
typealias d_2 = net.fendalix.ReportParams
typealias a_2 = net.fendalix.ReportTarget
