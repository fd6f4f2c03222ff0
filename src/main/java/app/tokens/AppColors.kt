package app.tokens

import app.color.Color2

/**
 * The brand palette the themes are built from, as 0xAARRGGBB.
 */
enum class AppColors(argb: Long) {
    White(0xFFFFFFFF), Gray00(0xFFFFFFFF), Gray50(0xFFF7F7F7), Gray100(0xFFEEEEEE),
    Gray200(0xFFDDDDDD), Gray400(0xFFAAAAAA), Gray500(0xFF888888), Gray600(0xFF666666),
    Gray700(0xFF444444), Gray900(0xFF1A1A1A), GrayAlpha60(0x991A1A1A),
    WhiteAlpha60(0x99FFFFFF), WhiteAlpha80(0xCCFFFFFF), Transparent(0x00000000),
    Blue50(0xFFE8EEF8), Blue500(0xFF3D6FC4), Blue700(0xFF1F4A94), Blue800(0xFF163A78), Blue900(0xFF0E2A5C),
    Pink50(0xFFFCEBF2), Pink100(0xFFF8D6E4), Pink500(0xFFE0558C), Pink600(0xFFC93C74), Pink800(0xFF962454), Pink900(0xFF73173F),
    Red50(0xFFFDECEC), Red500(0xFFE04848), Red600(0xFFC62F2F), Red800(0xFF941D1D), Red900(0xFF701313),
    Green50(0xFFEAF6EC), Green500(0xFF3FA653), Green600(0xFF2E8A41), Green800(0xFF1D5E2B),
    Aqua50(0xFFE6F6F7), Aqua500(0xFF2FA4AE), Aqua600(0xFF228891), Aqua800(0xFF145A61),
    Yellow600(0xFFD9A413), GinghamLight(0xFFF4DDE5), GinghamMedium(0xFFE9BCCB);

    val color: Color2 = Color2(argb)

    /** The same colour as [color]. */
    val value: Color2 get() = color

    /** The same colour as [color], as the token the design system's colour lookup takes. */
    val token: Color2 get() = color
}
