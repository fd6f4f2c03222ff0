package buttons

/** A button of a saved-address card, handed on with the card's position when pressed ([address.form.AddressUpdateAction]). */
interface ButtonType
