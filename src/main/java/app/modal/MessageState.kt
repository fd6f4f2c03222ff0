package app.modal

/** A modal's message and whether the modal shows it (ModalLambdaFunction clears it or shows the kept message). */
data class MessageState(val message: String?, val isVisible: Boolean)

/** A modal's content with nothing in it (ModalLambdaFunction kind 9). */
object EmptyModalContent
