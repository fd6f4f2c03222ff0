package app.checkout2

/** The pickup contact form's done callback: what the checkout runs once the contact is chosen. */
interface ButtonLambda : () -> Unit
