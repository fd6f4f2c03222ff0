// The personalization SDK's client address and page view contexts under their coded names (plain stand-ins in
// net.context).
package Nh

typealias c_2 = net.context.ClientIpSet
typealias d_2 = net.context.PageContext
