package app.charge.ui.state

/** The app types whose names the settings menu's status row shows, by the type's [value]. */
enum class StateOptions(val value: Int) {
    A(1),
    B(2),
    C(3),
    D(4),
    E(5),
    F(6),
    G(7),
    H(8),
    I(9),
    J(10)
}
