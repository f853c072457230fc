package app.ui.databinding.layout

/** Made only by its loader entry (ProviderFactoryFour); no registry key names it and nothing calls a member of it. */
class LayoutItem
