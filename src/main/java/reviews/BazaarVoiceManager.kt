package reviews

/** The application's product-reviews client under the name it holds it by. */
typealias BazaarVoiceManager = com.dorsazo.bbw.bbw_mobile_application.api.valdelio.ValdeLioManager
