// Imported by forms.pal.s: its code follows the importer's.
lib:
    ret;
