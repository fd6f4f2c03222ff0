package textstyle

import app.color.Color2
import app.color.TypographyStyle

/** This style in [color], as the recently viewed carousel's title takes it. */
fun TypographyStyle.styled(color: Color2): TypographyStyle = copy(color = color)
