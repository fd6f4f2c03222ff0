package app.debug

/** What the debug menu's test form is opened with ([app.checkout2.DebugFormComponent]); it holds no settings yet. */
class DebugFormConfig
