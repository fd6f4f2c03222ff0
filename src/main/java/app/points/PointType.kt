package app.points

/** The point type of a points history entry, as the loyalty service names it (BONUS, ACCELERATOR, others). */
enum class PointType {
    Bonus,
    Accelerator,
    Others
}
