code { }
