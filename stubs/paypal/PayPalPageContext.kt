// Stand-in for the payment SDK's web checkout page context (a payment service, not rebuilt; no registry here
// serves it): the app only hands it on with a checkout's result.
package paypal

class PayPalPageContext
