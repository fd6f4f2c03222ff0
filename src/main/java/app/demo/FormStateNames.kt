package app.demo

/** The contact form's state, under the name that the form's text lambdas (StringStateMapper, kinds 0 to 2) give it. */
typealias CreateAccountFormState = ContactFormState

/** The text input box demo's state, under the name that StringStateMapper (kind 3) gives it. */
typealias TextInputBoxState = TextInputState
